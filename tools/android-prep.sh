#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# copy-dependencies has copied every AAR into target/aar-files/main/ (compile+runtime scope)
# and target/aar-files/test/ (test-only).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test)
#  2. aapt1: R.java for the app package + every library package that has resources,
#     and a binary resources package target/resources.ap_
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
B=$(cd "${1:-.}" && pwd)
T=$(mkdir -p "${2:-$B/target}" && cd "${2:-$B/target}" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MAX_RES_VERSION=${MAX_RES_VERSION:-}
GEN=$T/generated-sources/aapt
mkdir -p "$T/classes" "$T/test-classes" "$GEN"

# Jetifier: AARs built against the old support library (e.g. SmartRefreshLayout 2.1.0)
# get their android.support.* references rewritten to androidx.* (classes, res XML, manifest).
# (file names are <groupId>.<artifactId>-<version>.aar; androidx.* AARs are never jetified)
to_jetify=()
for a in "$T"/aar-files/main/*.aar; do
  case "${a##*/}" in androidx.*) ;; *) to_jetify+=("$a") ;; esac
done
if [ ${#to_jetify[@]} -gt 0 ]; then
  jargs=()
  for a in "${to_jetify[@]}"; do jargs+=("$a" "$a.jetified"); done
  java -cp "$T/jetifier/*" "$B/tools/Jetify.java" "${jargs[@]}"
  for a in "${to_jetify[@]}"; do mv -f "$a.jetified" "$a"; done
fi

# unzip each copied .aar into target/aars/<name>/ or target/test-aars/<name>/
for kind in main test; do
  out=$T/aars; [ $kind = test ] && out=$T/test-aars
  rm -rf "$out"; mkdir -p "$out"
  for a in "$T"/aar-files/$kind/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar); mkdir -p "$out/$n"; unzip -qo "$a" -d "$out/$n"
  done
done

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

unzip_jar() { # jar dest: classes only (META-INF of every jar would clash)
  local out
  out=$(unzip -qo "$1" -d "$2" -x 'META-INF/*' 2>&1) || { echo "$out" >&2; return 1; }
}
unpack_classes() { # aar-dir dest
  local d=$1 dest=$2 j
  [ -f "$d/classes.jar" ] && unzip_jar "$d/classes.jar" "$dest"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip_jar "$j" "$dest"; done
  return 0
}

# aapt2-only syntax in library values that aapt1 rejects -> aapt1 equivalents
for v in "$T"/aars/*/res/values*/*.xml; do
  [ -f "$v" ] || continue
  sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$v"
  # android:lStar (API 31) is unknown to the API-29 framework-res: declare-styleable
  # ColorStateListItem (androidx.core >= 1.7) gets a local stand-in attr "android_lStar"
  # so that R.styleable.ColorStateListItem_android_lStar still exists for core's classes.
  sed -i -E 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar"/>#g' "$v"
done
# resources this build adds itself (stand-ins for attrs the API-29 framework lacks)
COMPAT=$T/compat-res
rm -rf "$COMPAT"; mkdir -p "$COMPAT/values"
cat > "$COMPAT/values/compat_attrs.xml" <<'XML'
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <attr name="android_lStar" format="float"/>
</resources>
XML

res_args=(-S "$B/src/main/res" -S "$COMPAT")
pkgs=()
for d in "$T"/aars/*/; do
  d=${d%/}
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
if [ -d "$T/test-aars" ]; then
  for d in "$T"/test-aars/*/; do unpack_classes "${d%/}" "$T/test-classes"; done
fi

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'mtbj.app' | paste -sd: -)
asset_args=()
[ -d "$B/src/main/assets" ] && asset_args=(-A "$B/src/main/assets")
ver_args=()
[ -n "$MAX_RES_VERSION" ] && ver_args=(--max-res-version "$MAX_RES_VERSION")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors "${ver_args[@]}" \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$T/resources.ap_"

mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$B/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$T/resources.ap_"
  [ -d "$B/src/main/assets" ] && echo "android_merged_assets=$B/src/main/assets"
  echo "android_custom_package=mtbj.app"
} > "$T/test-classes/com/android/tools/test_config.properties"
