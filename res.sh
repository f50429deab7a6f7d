#!/bin/bash
# Copies the sources (src/main/java and stubs/) to target/src,
# merges the AARs' resources with the app's, makes R for each package and the resource APK for
# Robolectric, and puts the AARs' classes on the class path (target/classes).
set -e
T=target; rm -rf $T/src $T/generated-sources/r; mkdir -p $T/src $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
cp -r src/main/java/. stubs/java/. $T/src/
S=(); P=()
for a in $T/aars/*.aar; do n=$(basename $a .aar); [ -d $T/aar/$n ] || { mkdir -p $T/aar/$n; unzip -qo $a -d $T/aar/$n; }; done
for d in $T/aar/*/; do [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar); done
for d in $T/aar/*/; do
  if [ -d $d/res ]; then
    sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' $d/res/values/values.xml 2>/dev/null || true
    sed -i -E 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' $d/res/values/values.xml 2>/dev/null || true
    S+=(-S $d/res)
  fi
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${P[*]}")
cp -r $T/generated-sources/r/. $T/src/
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.braterio.showroomg
P
