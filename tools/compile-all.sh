#!/bin/bash
# Compiles every file and prints the errors by folder: first Kotlin (every .kt, seeing the Java
# sources), then javac over every Java file with the Kotlin classes on the class path (mvn -Pall;
# errors don't stop it). The logs are left in $BUILD_DIR (default target/): compile-all.log.
cd "$(dirname "$0")/.."
out="$(realpath -m "${BUILD_DIR:-target}")"; mkdir -p "$out"
mvn -B -Pall process-sources -Dbuild.dir="$out" "$@" > "$out/compile-all-kotlin.log" 2>&1
mvn -B -Pall compile -Dkotlin.phase=none -Dbuild.dir="$out" "$@" > "$out/compile-all-java.log" 2>&1
cat "$out/compile-all-kotlin.log" "$out/compile-all-java.log" > "$out/compile-all.log"
grep -E '^\[ERROR\] /.*\.(java|kt):\[' "$out/compile-all.log" | sed -E 's#^\[ERROR\] ([^:]*)/[^/]*\.(java|kt):.*#\1#; s#.*/src/main/java/##; s#.*/stubs/#stubs/#' \
  | sort | uniq -c | sort -rn
echo "errors: $(grep -cE '^\[ERROR\] /.*\.(java|kt):\[' "$out/compile-all.log")"
