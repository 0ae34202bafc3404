/*
 * Holds one configured file interface: an id fixed at construction, plus a directory and a
 * file-name filter that can be set afterwards. isNull answers false, and toString writes one
 * indented line per field.
 */
package com.solretec.zhwg.alarm.adapter.bean.vo.info;

import com.solretec.zhwg.alarm.adapter.interfaze.INullable;

/**
 * 
 * <br/>功能：文件接口信息<br/>
 */
public class FileInfo implements INullable
{

	/** .配置文件中的文件接口名称 */
	private String id;
	/** .目录 */
	private String dir;
	/** .文件名过滤 */
	private String filter;

	/**
	 * dir and filter start as empty strings, so a never-configured interface reads back "" rather
	 * than null.
	 */
	public FileInfo(String id)
	{
		this.id = id;
		this.dir = "";
		this.filter = "";
	}

	public String getId()
	{
		return id;
	}

	public String getDir()
	{
		return dir;
	}

	public void setDir(String dir)
	{
		this.dir = dir;
	}

	public String getFilter()
	{
		return filter;
	}

	public void setFilter(String filter)
	{
		this.filter = filter;
	}

	@Override
	public boolean isNull()
	{
		return false;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("    fileId = ").append(getId()).append("\r\n");
		sb.append("    dir = ").append(getDir()).append("\r\n");
		sb.append("    filter = ").append(getFilter()).append("\r\n");
		return sb.toString();
	}

}
