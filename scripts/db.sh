#!/usr/bin/env bash
# Starts the project's private MariaDB (127.0.0.1:3307, root with no password, lower_case_table_names=1,
# data under .db/) and loads every part's schema: the files listed in <part>/script/load.txt, in order,
# into the database zhwg<NNN> (zhwg001 ... zhwg007), dropped and made anew; a list load<X>.txt beside it
# loads the database zhwg<NNN><X> the same way (001: load_e2.txt, zhwg001_e2).
#   scripts/db.sh            start and load all parts
#   scripts/db.sh 005_ws     start and reload that part only
#   scripts/db.sh stop       stop the server
set -e
ROOT=$(cd "$(dirname "$0")/.." && pwd)
DIR=$ROOT/.db
PORT=3307
SOCK=$DIR/mysqld.sock
CLI="mariadb --protocol=socket --socket=$SOCK -uroot"
if [ "$1" = stop ]; then
  mariadb-admin --socket="$SOCK" -uroot shutdown 2>/dev/null || true; exit 0
fi
if ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server mariadb-client >/dev/null
fi
mkdir -p "$DIR"
if [ ! -d "$DIR/data/mysql" ]; then
  mariadb-install-db --no-defaults --datadir="$DIR/data" --auth-root-authentication-method=normal --user="$(id -un)" \
    --lower-case-table-names=1 >"$DIR/install.log" 2>&1
fi
if ! mariadb-admin --socket="$SOCK" -uroot ping >/dev/null 2>&1; then
  mariadbd --no-defaults --datadir="$DIR/data" --port="$PORT" --bind-address=127.0.0.1 --socket="$SOCK" \
    --lower-case-table-names=1 --user="$(id -un)" --pid-file="$DIR/mysqld.pid" --log-error="$DIR/error.log" \
    --character-set-server=utf8mb4 --collation-server=utf8mb4_general_ci --sql-mode=NO_ENGINE_SUBSTITUTION \
    --log-bin-trust-function-creators=1 >/dev/null 2>&1 &
  for i in $(seq 1 60); do
    mariadb-admin --socket="$SOCK" -uroot ping >/dev/null 2>&1 && break
    sleep 0.5
  done
fi
mariadb-admin --socket="$SOCK" -uroot ping >/dev/null
$CLI -e "CREATE USER IF NOT EXISTS 'root'@'127.0.0.1'; GRANT ALL ON *.* TO 'root'@'127.0.0.1' WITH GRANT OPTION;"
for part in "$ROOT"/0*/; do
  part=$(basename "$part")
  [ -n "$1" ] && [ "$1" != "$part" ] && continue
  for list in "$ROOT/$part"/script/load*.txt; do
    [ -f "$list" ] || continue
    name=$(basename "$list" .txt)
    db="zhwg${part:0:3}${name#load}"
    $CLI -e "DROP DATABASE IF EXISTS $db; CREATE DATABASE $db DEFAULT CHARACTER SET utf8mb4;"
    while read -r f; do
      [ -z "$f" ] && continue
      $CLI "$db" < "$ROOT/$part/$f"
    done < "$list"
  done
done
