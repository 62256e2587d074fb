#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): links the app's res/ with the unpacked AARs' res/ through
# Debian's aapt, writes R for the app and for every library package, puts the AARs' classes on the class path and
# writes the test_config.properties through which Robolectric finds the linked resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aar="$target/aar"
framework=/usr/share/android-framework-res/framework-res.apk

res_args=(-S "$base/src/main/res")
for file in "$target"/aar-files/*.aar; do
  dir="$aar/$(basename "$file" .aar)"
  [ -d "$dir" ] && [ "$dir" -nt "$file" ] || { rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$file" -d "$dir"; }
done
packages=()
for dir in "$aar"/*/; do
  name=$(basename "$dir")
  if [ -f "$dir/classes.jar" ]; then
    case "$name" in monitor|espresso-idling-resource) test=1;; *) test=;; esac
    if [ -n "$test" ]; then out="$target/aar-test-classes"; else out="$target/classes"; fi
    mkdir -p "$out" && unzip -qo "$dir/classes.jar" -d "$out"
  fi
  [ -d "$dir/res" ] || continue
  case "$name" in monitor|espresso-idling-resource) continue;; esac
  # Forms of newer library res/ that this aapt does not read.
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

mkdir -p "$target/generated-sources/r" "$target/aar-test-classes/com/android/tools"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

{
  echo "android_resource_apk=$target/resources.ap_"
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_custom_package=walking.weightloss.walk.tracker"
  [ -d "$base/src/main/assets" ] && echo "android_merged_assets=$base/src/main/assets"
  true
} > "$target/aar-test-classes/com/android/tools/test_config.properties"
