#!/bin/sh
# Unpacks the AAR dependencies and compiles the app's resources with aapt2:
# R.java (app + library packages) and the resource APK that Robolectric loads.
# Argument: the build directory (Maven's project.build.directory).
set -e
build=${1:-target}; aar=$build/aar; out=$build/aapt2; rm -rf $out; mkdir -p $out $build/generated-sources/r $build/classes
for f in $aar/*.aar; do d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -oq "$f" -d "$d"; done
for j in $aar/*/classes.jar; do unzip -oq "$j" -d $build/classes; done
libs=""
for r in $aar/*/res; do
  n=$(basename $(dirname $r)); aapt2 compile --dir $r -o $out/$n.zip; libs="$libs -R $out/$n.zip"
done
aapt2 compile --dir src/main/res -o $out/app.zip
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
aapt2 link --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml -A src/main/assets $libs -R $out/app.zip \
  --extra-packages "$pkgs" \
  --java $build/generated-sources/r -o $build/resources.ap_
mkdir -p $build/test-classes/com/android/tools
cat > $build/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd $build && pwd)/resources.ap_
android_custom_package=com.zt.garbage.cleanmaster
EOP
