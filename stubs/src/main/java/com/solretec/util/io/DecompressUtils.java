package com.solretec.util.io;

import com.solretec.util.io.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * Replacement of the maker's library class com.solretec.util.io.DecompressUtils, written from its callers
 * (001 ScanAlarmData: extract). Its body is that of the program's own
 * com.solretec.zhwg.ws.collect._utils.DecompressUtils (005), which extends it.
 *
 * 方法来解压缩不同的归档文件
 * zip, gz, bz2, tar
 *
 */
public class DecompressUtils {
	private static final int BUFFERSIZE = 1024;

	/**
	 * The format is picked from the lower-cased postfix only. Any other postfix returns false
	 * without touching the disk. Every failure is reported as false, never thrown.
	 */
	public static boolean extract(String archivePath, String destinationPath) {
		boolean isExtract = false;
		String fix = FileUtils.getFilePostfix(archivePath).toLowerCase();
		if (".zip".equals(fix)) {
			isExtract = unzipFile(archivePath, destinationPath);
		} else if (".tar".equals(fix)) {
			isExtract = extractTar(archivePath, destinationPath);
		} else if (".gz".equals(fix)) {
			isExtract = extractGZIP(archivePath, destinationPath);
		} else if (".bz2".equals(fix)){
			isExtract = extractBZIP2(archivePath, destinationPath);
		}
		
		return isExtract;
	}
	
	private static boolean extractBZIP2(String archivePath, String destinationPath) {
		boolean isExtract = false;
		// Single-stream formats produce one output file, placed by getDestinationPath.
		destinationPath = getDestinationPath(archivePath, destinationPath);
		InputStream in = null;
        OutputStream out = null;
        try {
            in = new BufferedInputStream(new BZip2CompressorInputStream(new FileInputStream(archivePath)));
            out = new FileOutputStream(destinationPath);
            int length = 0;
            byte[] buffer = new byte[BUFFERSIZE];
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.close();
            in.close();
            isExtract = true;
        } catch (Exception e) {
        	isExtract = false;
        }finally {
			if (out!=null) {
				try {	//解压缩出的文件流
					out.close();
				} catch (IOException e) {
					;
				}
			}
			if (in!=null) {
				try {	//压缩的文件流
					in.close();
				} catch (IOException e) {
					;
				}
			}
		}
		return isExtract;
	}

	@SuppressWarnings("resource")
	private static boolean extractGZIP(String archivePath, String destinationPath) {
		boolean isExtract = false;
		InputStream in = null;
		OutputStream out = null;
		String path = getDestinationPath(archivePath, destinationPath);
		destinationPath = path;
        try {
            in = new BufferedInputStream(new GZIPInputStream(new FileInputStream(archivePath)));
            out = new FileOutputStream(destinationPath);
            int length = 0;
            byte[] buffer = new byte[BUFFERSIZE];
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.close();
            in.close();
            isExtract = true;
        } catch (IOException e) {
        	// This trailer error comes after the data has been written out, so the output is kept
        	// and counted as success.
        	if (e.getMessage() != null && e.getMessage().contains("Corrupt GZIP trailer")) {
        		//出现此类异常可忽略不计？
        		isExtract = true;
			} else {
				isExtract = false;
			}
        } catch (Exception e) {
        	isExtract = false;
        }finally {
        	if (out!=null) {
				try {	//解压缩出的文件流
					out.close();
				} catch (IOException e) {
					;
				}
			}
			if (in!=null) {
				try {	//压缩的文件流
					in.close();
				} catch (IOException e) {
					;
				}
			}
		}
		return isExtract;
	}

	/**
	 * A null destination gives a file next to the archive, named like it without the postfix. An
	 * existing directory gets that name inside it. Any other path is used as given, after its
	 * parent directories are created.
	 */
	private static String getDestinationPath(String archivePath, String destinationPath) {
		File desFile = null;
		String fileName = null;
		fileName = FileUtils.getFileNameExcludePostfix(archivePath);
		if (null == destinationPath) {
			String curDir = FileUtils.getParentPath(archivePath);
			destinationPath = curDir + File.separator + fileName;
		} else {
			String outputDir = FileUtils.getParentPath(destinationPath);
			File outputDirFile = new File(outputDir);
			if (!outputDirFile.exists())
				outputDirFile.mkdirs();
			desFile = new File(destinationPath);
			if (desFile.isDirectory()) {
				destinationPath = destinationPath + File.separator + fileName;
			}
		}
		return destinationPath;
	}

	/**
	 * 解压zip文件到指定的目录
	 */
	private static boolean unzipFile(String archivePath, String destinationPath) {
		boolean isExtract = false;
		File archiveFile = new File(archivePath);
		try {
			File unzipDestFolder;
			unzipDestFolder = new File(destinationPath);
			unzipDestFolder.mkdirs();
			// A one-element array lets unzipFolder hand back the root folder name it finds.
			String[] zipRootFolder = { null };
			isExtract = unzipFolder(archiveFile, archiveFile.length(), unzipDestFolder, zipRootFolder);
		} catch (Exception e) {
			isExtract = false;
		}
		return isExtract;
	}

	/**
	 * @param archiveFile
	 *            压缩文件
	 * @param compressedSize
	 *            压缩文件的大小
	 * @param zipDestinationFolder
	 *            文件解压到的目录
	 * @param outputZipRootFolder
	 *            压缩文件的根目录
	 */
	@SuppressWarnings("resource")
	private static boolean unzipFolder(File archiveFile, long compressedSize, File zipDestinationFolder,
			String[] outputZipRootFolder) {
		boolean isUnzip = false;
		ZipFile zipFile = null;
		try {
			zipFile = new ZipFile(archiveFile);
			// This 64 KiB buffer is shared by all entries.
			byte[] buf = new byte[0x10000];
			Enumeration<?> entries = zipFile.getEntries();
			while (entries.hasMoreElements()) {
				ZipArchiveEntry zipEntry = (ZipArchiveEntry) entries.nextElement();
				FileOutputStream fos = null;
				String name = zipEntry.getName();
				// Backslashes are normalized so that entry names split on '/'.
				name = name.replace('\\', '/');
				// Taking the first folder name as the root folder of this zip file
				int i = name.indexOf('/');
				if (i > 0) {
					outputZipRootFolder[0] = name.substring(0, i);
					name = name.substring(i + 1);
				}
				File destinationFile = new File(zipDestinationFolder, name);
				// An entry resolving outside the target, such as "../x", stops the whole
				// extraction with false. Files already written stay on disk.
				if (!isWithinDir(zipDestinationFolder, destinationFile)) {
					return false;
				}
				// A trailing '/' marks a directory entry.
				if (name.endsWith("/")) {
					if (!destinationFile.isDirectory() && !destinationFile.mkdirs()) {
						return false;
					}
				} else {
					// create its parent dirs if necessary
					if (name.indexOf('/') != -1) {
						File parentFolder = destinationFile.getParentFile();
						if (!parentFolder.isDirectory() && !parentFolder.mkdirs()) {
							return false;
						}
					}
					// A name that already exists as a directory is skipped rather than
					// overwritten.
					if (!destinationFile.isDirectory()) {
						try {
							fos = new FileOutputStream(destinationFile);
							int n;
							InputStream entryContent = zipFile.getInputStream(zipEntry);
							while ((n = entryContent.read(buf)) != -1) {
								if (n > 0) {
									fos.write(buf, 0, n);
								}
							}
						} finally {
							if (null != fos) {
								fos.close();
							}
						}
					}
				}
			}
			isUnzip = true;
		} catch (Exception e) {
			isUnzip = false;
		}finally {
			// This also runs on the early returns, so the archive is closed on every path.
			if (null != zipFile ) {
				try {
					zipFile.close();
				} catch (IOException e) {
				}
			}
		}
		return isUnzip;
	}

	/*
	 * extract tar files
	 */
	private static boolean extractTar(String srcPath, String destPath) {
		boolean isExtract = false;
		File srcFile = new File(srcPath);
		// A missing path or a directory gives false.
		if (srcFile.isFile()) {
			isExtract = extractTar(srcFile, destPath);
		}
		return isExtract;
	}

	private static boolean extractTar(File srcFile, String destPath) {
		return extractTar(srcFile, new File(destPath));
	}

	@SuppressWarnings("resource")
	private static boolean extractTar(File srcFile, File destFile) {
		boolean isExtract = false;
		try {
			TarArchiveInputStream tais = new TarArchiveInputStream(new FileInputStream(srcFile));
			isExtract = extractTar(destFile, tais);
			tais.close();
		} catch (Exception e) {
			isExtract = false;
		}
		return isExtract;
	}

	private static boolean extractTar(File destFile, TarArchiveInputStream tais) {
		boolean isExtract = false;
		TarArchiveEntry entry = null;
		try {
			// The result reflects only the last regular file. An archive holding only directories
			// returns false.
			while ((entry = tais.getNextTarEntry()) != null) {
				// get location to output file
				String dirPath = destFile.getPath() + File.separator + entry.getName();
				File dirFile = new File(dirPath);
				if (!isWithinDir(destFile, dirFile)) {
					return false;
				}
				// create parent directory if necessary
				createParentDirs(dirFile);
				if (entry.isDirectory()) {
					dirFile.mkdirs();
				} else {
					isExtract = extractTarFile(dirFile, tais);
				}
			}
		} catch (Exception e) {
			isExtract = false;
		}
		return isExtract;
	}

	@SuppressWarnings("resource")
	private static boolean extractTarFile(File destFile, TarArchiveInputStream tais) {
		boolean isExtract = false;
		try {
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(destFile));
			int BUFFER_SIZE = 1024;
			byte data[] = new byte[BUFFER_SIZE];
			int count;
			// The tar stream returns -1 at the end of the current entry, not of the archive, so
			// this copies one entry.
			while ((count = tais.read(data, 0, BUFFER_SIZE)) != -1) {
				bos.write(data, 0, count);
			}
			bos.close();
			isExtract = true;
		} catch (Exception e) {
			isExtract = false;
		}
		return isExtract;
	}

	private static boolean isWithinDir(File baseDir, File target) throws IOException {
		String base = baseDir.getCanonicalPath();
		String path = target.getCanonicalPath();
		// Canonical paths resolve ".." and links first. Comparing against base plus separator
		// keeps "/out2/x" from passing as inside "/out".
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return path.equals(base) || path.startsWith(prefix);
	}

	private static void createParentDirs(File dirFile) {
		File parentFile = dirFile.getParentFile();
		if (!parentFile.exists()) {
			parentFile.mkdirs();
		}
	}

	/**
	 * 压缩算法的类型
	 *
	 */
	public enum ArchiveType {
		TAR {
			public int getInt() {
				return 1;
			}

			public String getString() {
				return "tar";
			}
		},
		RAR {
			public int getInt() {
				return 2;
			}

			public String getString() {
				return "rar";
			}
		},
		ZIP {
			public int getInt() {
				return 3;
			}

			public String getString() {
				return "zip";
			}
		},
        _7Z {
            public int getInt() {
                return 4;
            }
            public String getString() {
                return "7z";
            }
        },
        GZIP {
            public int getInt() {
                return 5;
            }
            public String getString() {
                return "gz";
            }
        },
        GZ2 {
            public int getInt() {
                return 6;
            }
            public String getString() {
                return "bz2";
            }
        };

		/**
		 * Every constant overrides these, so the shown constants never reach the defaults.
		 */
		public int getInt() {
			return 3;
		}

		public String getString() {
			return "zip";
		}

		/**
		 * Returns null for an unknown number. The numbers are unique, so at most one constant
		 * matches.
		 */
		static public ArchiveType getType(int typeNo) {
			ArchiveType re = null;
			ArchiveType[] types = values();
			for (ArchiveType type : types) {
				if (type.getInt() == typeNo) {
					re = type;
				}
			}
			return re;
		}
	}
}
