#!/usr/bin/env bash
# Puts the classes of the module's AARs on its class path and makes R and resources.ap_ with
# Debian's aapt from the module's res/ and assets/, the extra res folders and every AAR's res.
# usage: android-resources.sh MODULE_DIR TARGET_DIR FRAMEWORK_APK EXTRA_PACKAGES(:-joined) [EXTRA_RES_DIRS(:-joined) [AAPT_FLAGS]]
# A library module passes --non-constant-id, so that its code reads the ids of the app it runs in.
set -euo pipefail
module=$1 target=$2 framework=$3 extra=${4:-} extra_res=${5:-} flags=${6:-}
stamp=$target/aar/.stamp
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

explode() { # AAR -> exploded folder, with the res forms aapt v1 rejects rewritten
  local aar=$1 dir=$target/aar/$(basename "$1" .aar)
  [ -d "$dir" ] && return 0
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
  fi
}

res_args=() packages=()
aars=$(ls "$target"/aars/main "$target"/aars/all 2>/dev/null)
if [ "$aars" != "$(cat "$stamp" 2>/dev/null)" ]; then fresh=1; else fresh=0; fi
for aar in "$target"/aars/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar"); dir=$target/aar/${name%.aar}
  explode "$aar"
  if [ -f "$target/aars/main/$name" ]; then out=$target/classes; else out=$target/test-classes; fi
  if [ "$fresh" = 1 ]; then
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/MANIFEST.MF'
    for lib in "$dir"/libs/*.jar; do [ -e "$lib" ] && unzip -q -o "$lib" -d "$out" -x 'META-INF/MANIFEST.MF'; done
  fi
  if [ -f "$target/aars/main/$name" ] && [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
echo "$aars" > "$stamp"

own_res=()
[ -d "$module/src/main/res" ] && own_res+=(-S "$module/src/main/res")
IFS=':' read -ra more <<< "$extra_res"
for r in "${more[@]}"; do [ -n "$r" ] && [ -d "$r" ] && own_res+=(-S "$r"); done
assets=()
[ -d "$module/src/main/assets" ] && assets+=(-A "$module/src/main/assets")
[ -n "$extra" ] && packages+=(${extra//:/ })
joined=$(IFS=:; echo "${packages[*]}")

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m $flags --auto-add-overlay --no-crunch --min-sdk-version 21 --target-sdk-version 29 \
  -M "$module/src/main/AndroidManifest.xml" "${own_res[@]}" "${res_args[@]}" "${assets[@]}" \
  -I "$framework" ${joined:+--extra-packages "$joined"} \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
