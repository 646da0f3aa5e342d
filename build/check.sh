#!/usr/bin/env bash
# Developer check: makes R into a temp dir and runs javac over every Java source of the tree
# (src/main/java, stubs/sdk), printing the errors to $1 (default /tmp/check-$USER.log).
# Kotlin files are not compiled here (maven compiles them); errors naming their classes are expected.
set -uo pipefail
cd "$(dirname "$0")/.."
OUT=${1:-/tmp/check.log}
# The app's compile class path (made once per machine).
[ -s /tmp/maincp.txt ] || (cd app && mvn -B -q dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=/tmp/maincp.txt >/dev/null)
T=$(mktemp -d)
L=android-libs/target/aar; S=""; P=""
for d in "$L"/*; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  pk=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && P="$P:$pk"
done
P=$(echo "${P#:}" | tr ':' '\n' | sort -u | paste -sd:)
mkdir -p "$T/r" "$T/out"
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/r" --extra-packages "$P" > "$T/aapt.log" 2>&1; then
  echo "aapt FAILED (using the last R that aapt made):"; head -20 "$T/aapt.log"
  [ -d /tmp/check-r-good ] || { rm -rf "$T"; exit 1; }
  rm -rf "$T/r"; cp -r /tmp/check-r-good "$T/r"
else
  cp -r "$T/r" /tmp/check-r-$$ && rm -rf /tmp/check-r-good && mv /tmp/check-r-$$ /tmp/check-r-good
fi
# The Kotlin classes, from the last Maven build (KOTLIN_CLASSES or app/target/classes), if any.
K=${KOTLIN_CLASSES:-app/target/classes}; mkdir -p "$T/kt"
(cd "$K" 2>/dev/null && for k in $(cd "$OLDPWD" && find src/main/java -name '*.kt'); do
  b=${k#src/main/java/}; b=${b%.kt}; ls "$b".class "$b"\$*.class 2>/dev/null; done | xargs -r cp --parents -t "$T/kt")
find src/main/java stubs/sdk -name '*.java' 2>/dev/null > "$T/srcs"
find "$T/r" -name '*.java' >> "$T/srcs"
javac -nowarn -encoding UTF-8 -Xmaxerrs 200000 -XDshould-stop.ifError=FLOW -processorpath $HOME/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar -d "$T/out" -cp "$(cat /tmp/maincp.txt):$T/kt" @"$T/srcs" > "$OUT" 2>&1
echo "$(grep -c ' error: ' "$OUT") errors in $(grep ' error: ' "$OUT" | cut -d: -f1 | sort -u | wc -l) files -> $OUT"
rm -rf "$T"
