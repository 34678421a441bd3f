#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class paths
# (test-only ones into test-classes), and builds R and the resource package with Debian's aapt.
# Usage: scripts/aapt.sh <framework-res.apk>
set -e
T=target
rm -rf $T/aar
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
RES=()
PKGS=
for a in $T/aars/*.aar $T/test-aars/*.aar; do
  n=$(basename "$a" .aar)
  out=$T/classes
  case $a in $T/test-aars/*)
    [ -e $T/aars/$n.aar ] && continue
    out=$T/test-classes;;
  esac
  d=$T/aar/$n
  unzip -qo "$a" -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out -x 'META-INF/*'; fi
  done
  [ $out = $T/test-classes ] && continue
  if [ -d $d/res ]; then
    # aapt v1 does not know AAPT2's <id name="x"/> shorthand
    find $d/res -path '*values*' -name '*.xml' -exec sed -i 's|<id name=|<item type="id" name=|g' {} +
    RES+=(-S $d/res)
  fi
  PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" \
  -S src/main/res "${RES[@]}" --extra-packages "${PKGS#:}" -J $T/generated-sources/r -F $T/resources.ap_
# Robolectric's binary resource mode reads these from the test class path
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.example.sotujie\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
