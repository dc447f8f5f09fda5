#!/usr/bin/env bash
# Run by Maven in generate-sources. Turns the AARs, the app's resources and assets, and the
# database SQL into what javac and Robolectric read: the AARs' classes in target/classes (test-only
# AARs in target/test-classes), R.java for the app and the libraries in target/generated-sources/r,
# target/resources.ap_ holding the resources and assets (with database/mun.sqlite3), and the
# test_config.properties that points Robolectric at the manifest and that resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aars-unpacked $t/assets $t/generated-sources/r
mkdir -p $t/classes $t/test-classes/com/android/tools $t/aars-unpacked $t/assets/database $t/generated-sources/r

res_dirs=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aars-unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  case "$name" in
    androidx.test.*) classes=$t/test-classes ;;
    *) classes=$t/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # unzip exits 11 when a jar holds nothing but META-INF (support-v4)
    unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" || [ $? -eq 11 ]
  done
  if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi
done

cp -r src/main/assets/. $t/assets/
sqlite3 $t/assets/database/mun.sqlite3 < src/main/database/mun.sql

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" -A $t/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.mediacompat:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview:com.github.barteksc.pdfviewer \
  -J $t/generated-sources/r -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<CONFIG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lanlevel.modelun
CONFIG
