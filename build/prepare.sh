#!/usr/bin/env bash
# Unpacks each AAR that Maven copied (target/aar-files) and puts its classes beside the app's
# (target/classes, which starts each build with them alone, so that no class of an earlier build stands
# in for a file that is left out now), since Maven puts no AAR on a class path.
# Then links the app's resources with the AARs' res/ through Debian's aapt and writes the resource
# table (target/resources.ap_), the R classes of the app, of every R package that the code imports
# (build/r-packages.txt) and of each library, and Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/target}
framework=/usr/share/android-framework-res/framework-res.apk
out=$target/generated-sources/r
unpack() { # unpack AAR_FOLDER CLASSES_FOLDER
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    [ -f "$2/.unpacked-$name" ] && continue
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
    # aapt reads ids declared as <item type="id">, not the shorter <id> tag of newer libraries
    if [ -d "$dir/res/values" ]; then
      sed -i -E 's|<id name="([^"]*)"( */>\|></id>)|<item type="id" name="\1"/>|g' "$dir"/res/values/*.xml
    fi
    touch "$2/.unpacked-$name"
  done
}
unpack "$target/aar-files" "$target/aar-classes"
rm -rf "$target/classes" "$target/kotlin-classes"
cp -al "$target/aar-classes" "$target/classes"
rm -rf "$out"; mkdir -p "$out" "$target/test-classes/com/android/tools"
args=(-S "$root/src/main/res")
packages=$(grep -v '^#' "$root/build/r-packages.txt" | tr '\n' ':')
for aar in "$target"/aar-files/*.aar; do
  lib=$target/aar/$(basename "$aar" .aar)
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then args+=(-S "$lib/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then packages+="$pkg:"; fi
done
mkdir -p "$root/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" -A "$root/src/main/assets" -I "$framework" \
  -J "$out" -F "$target/resources.ap_" --extra-packages "${packages%:}"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.torlanix.shop.s039996
PROPS
