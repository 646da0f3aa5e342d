#!/usr/bin/env bash
# Makes R (app and library packages) and the resource APK that Robolectric reads.
# Seen to work with Debian's aapt (v0.2-debian) and framework-res.apk, AARs unpacked by android-libs.pom.xml.
# -m is needed: without it every R.java lands in the same file and overwrites the last.
set -euo pipefail
L=android-libs/target/aar; S=""; P=""
for d in "$L"/*; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  pk=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && P="$P:$pk"
done
P=$(echo "${P#:}" | tr ':' '\n' | sort -u | paste -sd:)
mkdir -p app/target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J app/target/generated-sources/r --extra-packages "$P" -F app/target/resources.ap_
# Robolectric reads the APK through com/android/tools/test_config.properties on the test class path:
mkdir -p app/target/test-classes/com/android/tools
cat > app/target/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/app/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=belvario.carpool.ride.share
P
