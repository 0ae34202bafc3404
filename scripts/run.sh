#!/usr/bin/env bash
# Starts a program from its part folder, on the classpath the build wrote (run `mvn -q install -DskipTests` first).
#   scripts/run.sh <part folder> <main class> [args...]
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT/$1"; shift
exec java -Dfile.encoding=UTF-8 -cp "target/classes:$(cat target/classpath.txt)" "$@"
