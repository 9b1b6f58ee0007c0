#!/bin/sh
# Runs at generate-sources: makes R.java for the app and every library package, the resource
# table (.ap_) that Robolectric reads, and test_config.properties pointing Robolectric at them.
set -e
app=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$app/.." && pwd)
libs="$root/aar/target/unpacked"
out="$app/target"
rm -rf "$out/lib-res" "$out/generated-sources/r"
mkdir -p "$out/lib-res" "$out/generated-sources/r" "$out/android" "$out/generated-test-resources/config/com/android/tools"
resdirs=""
packages=""
for d in "$libs"/*/; do
    name=$(basename "$d")
    if [ -d "$d/res" ]; then
        cp -r "$d/res" "$out/lib-res/$name"
        resdirs="$resdirs -S $out/lib-res/$name"
    fi
    if [ -s "$d/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        packages="$packages${packages:+:}$pkg"
    fi
done
# aapt v1 knows neither android:lStar (API 31) nor the <id name=.../> shorthand
find "$out/lib-res" -name '*.xml' -exec sed -i -e 's/ *android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d' \
    -e 's/<id name="\([^"]*\)" *\/>/<item type="id" name="\1"\/>/g' {} +
assets="$root/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $resdirs -A "$assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/android/resources.ap_" --extra-packages "$packages"
cat > "$out/generated-test-resources/config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$out/android/resources.ap_
android_custom_package=com.android.ienjoy.app
PROPS
