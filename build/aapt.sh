#!/usr/bin/env bash
# Makes R (for the program and for each library with resources) and the resources package that
# Robolectric reads, with Debian's aapt, from src/main and the AARs in $1/aar-files. Each AAR is
# unpacked to $1/aars/<artifact> and its classes.jar (with libs/*.jar) into $1/aar-classes, which the
# build copies to $1/classes.
set -euo pipefail
T=${1:-target}
mkdir -p "$T/aars" "$T/aar-classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ "$d/.done" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  (cd "$d" && jar xf "$(realpath "../../aar-files/$(basename "$f")")")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then j=$(realpath "$j"); (cd "$T/aar-classes" && jar xf "$j"); fi
  done
  touch "$d/.done"
done
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
python3 build/fixres.py "$T" "$FW"
args=() pkgs=()
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$T/aar-res/$(basename "$d")")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
# com.synerix.android.mvmaker and org.libpag: the code reads the program's R under these names too.
extra=$(IFS=:; echo "${pkgs[*]}"):com.synerix.android.mvmaker:org.libpag
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$FW" --extra-packages "$extra" -A src/main/assets -F "$T/resources.ap_"
python3 build/fixres.py "$T" "$FW" "$T/generated-sources/r"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.vidma.editor
PROPS
# The code reads R.id also as R.ViewIds: the program's R gets a copy of its id class under that name.
python3 - "$T/generated-sources/r/com/vidma/editor/R.java" <<'PY'
import re, sys
p = sys.argv[1]
s = open(p).read()
m = re.search(r'    public static final class id \{.*?\n    \}\n', s, re.S)
if m and 'class ViewIds' not in s:
    s = s[:m.end()] + m.group(0).replace('class id ', 'class ViewIds ') + s[m.end():]
    open(p, 'w').write(s)
PY
