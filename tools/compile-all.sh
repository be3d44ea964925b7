#!/bin/bash
# Compiles every file (mvn -Pall compile) and prints the errors by folder.
# The whole log is left in $BUILD_DIR/compile-all.log (default target/).
cd "$(dirname "$0")/.."
out="${BUILD_DIR:-target}"; mkdir -p "$out"
mvn -B -Pall compile -Dbuild.dir="$(realpath "$out")" "$@" > "$out/compile-all.log" 2>&1
grep -E '^\[ERROR\] /.*\.java:\[' "$out/compile-all.log" | sed -E 's#^\[ERROR\] ([^:]*)/[^/]*\.java:.*#\1#; s#.*/src/main/java/##; s#.*/stubs/#stubs/#' \
  | sort | uniq -c | sort -rn
echo "errors: $(grep -cE '^\[ERROR\] /.*\.java:\[' "$out/compile-all.log")"
