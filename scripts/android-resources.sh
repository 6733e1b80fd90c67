#!/usr/bin/env bash
# Android build steps that Maven lacks: unpacks the AARs that maven-dependency-plugin copied to target/aars,
# puts their classes on the class path (target/classes, or target/test-classes for test AARs), and runs
# Debian's aapt over the app's and the AARs' resources to make R (target/generated-sources/r) and the
# resource apk that Robolectric loads (target/resources.ap_, found through test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar
res_args=() ; packages=()
unpack() { # $1 aar, $2 where its classes go
  local aar=$1 name dir
  name=$(basename "$aar" .aar); dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$2" 2>/dev/null || true
  if [ "$2" = $T/classes ]; then
    local pkg; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); packages+=("$pkg")
    elif [ -s "$dir/R.txt" ]; then packages+=("$pkg"); fi
  fi
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do [ -e "$aar" ] && unpack "$aar" $T/test-classes; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.misatia.sxpt
PROPS
