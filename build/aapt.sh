#!/usr/bin/env bash
# Unpacks each aar that Maven copied, puts its classes.jar on the class path (target/classes),
# links src/main/res with every aar's res through aapt (making R for the app and the libraries),
# and writes the test_config.properties Robolectric reads.
set -euo pipefail
AAR_DIR=$1 GEN=$2 APK=$3 FRAMEWORK=$4 CLASSES=$5 TEST_CLASSES=$6
MANIFEST=src/main/AndroidManifest.xml
mkdir -p "$GEN" "$CLASSES" "$TEST_CLASSES/com/android/tools"
res_args=() packages=()
for aar in "$AAR_DIR"/files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$AAR_DIR/unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -q -o "$aar")
  fi
  [ -f "$dir/classes.jar" ] && (cd "$CLASSES" && unzip -q -o "$dir/classes.jar" -x 'META-INF/*')
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -I "$FRAMEWORK" -J "$GEN" -F "$APK"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$APK
android_merged_manifest=$(pwd)/$MANIFEST
android_custom_package=com.weldazo.mobile.apk.jagran.omh.hindi.herbs
PROPS
