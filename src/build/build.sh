#!/usr/bin/env bash
# Android resources without the Android Gradle plugin: unpacks the AARs that Maven copied to
# $1/aars, puts their classes on the classpath ($1/classes), compiles src/main/res with them
# through Debian's aapt into R classes and a resource APK, and tells Robolectric where it is.
set -euo pipefail
B=$(cd "$1" && pwd); ROOT=$(pwd)
rm -rf "$B/aar" "$B/generated-sources/r"; mkdir -p "$B/aar" "$B/classes" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
args=(); pkgs=zhx.application:com.norsabex.umesdk.flightstatus
for f in "$B"/aars/*.aar; do
  d="$B/aar/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes" -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not know <id name="x"/> inside <resources>
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    args+=(-S "$d/res")
    pkgs+=":$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$B/resources.ap_" -J "$B/generated-sources/r" \
  --extra-packages "$pkgs"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$B/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=zhx.application
P
