#!/bin/bash
# Makes R (app package and every AAR's package, same ids) and the resource APK
# that Robolectric reads, with Debian's aapt 1. Argument: the target folder.
set -e
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aar"; gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/test-classes/com/android/tools"
# each AAR: res/ and manifest kept apart, classes.jar unpacked onto the class path
# (androidx.test:monitor onto the test class path)
for f in "$target"/aar-files/*.aar; do
  n=$(basename "$f" .aar); d="$aars/$n"
  [ -f "$d/AndroidManifest.xml" ] && continue
  mkdir -p "$d"; unzip -qo "$f" 'res/*' AndroidManifest.xml classes.jar -d "$d" 2>/dev/null || true
  out="$target/classes"; case "$n" in monitor|espresso-idling-resource) out="$target/test-classes";; esac
  mkdir -p "$out"; [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
done
res=(); pkgs=()
for d in "$aars"/*/; do
  case "$(basename "$d")" in monitor|espresso-idling-resource) continue;; esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != com.norsatix.ceandroid ] && pkgs+=("$p")
done
pkgs+=(androidx.databinding.library sdk.pendo.io)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.norsatix.ceandroid
PROPS
