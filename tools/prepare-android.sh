#!/usr/bin/env bash
# Runs before the compile (bound to Maven's initialize phase): fetches the AARs and jars of
# tools/android-libs.txt, merges their classes into target/android-libs.jar, and runs Debian's aapt
# over src/main/res and every AAR's res to generate R (app and libraries), the resource APK and the
# test_config.properties that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=$base/target/android
stamp=$out/.done
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets tools -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
mkdir -p "$out"
if [ ! -f "$out/libs/.fetched" ]; then
  rm -rf "$out/libs" && mkdir -p "$out/libs"
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>android-libs</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v t; do
      [ -n "$g" ] && echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done < tools/android-libs.txt
    echo '</dependencies></project>'
  } > "$out/libs-pom.xml"
  mvn -q -B -f "$out/libs-pom.xml" dependency:copy-dependencies -DoutputDirectory="$out/libs" -DexcludeTransitive=true
  touch "$out/libs/.fetched"
fi
rm -rf "$out/aar" "$out/classes" "$out/gen" && mkdir -p "$out/aar" "$out/classes" "$out/gen"
res_args=() packages=()
for f in "$out"/libs/*.aar "$out"/libs/*.jar; do
  name=$(basename "$f"); name=${name%.*}
  if [[ $f == *.aar ]]; then
    mkdir -p "$out/aar/$name" && unzip -q -o "$f" -d "$out/aar/$name"
    for j in "$out/aar/$name/classes.jar" "$out/aar/$name"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out/classes"
    done
    if [ -d "$out/aar/$name/res" ] && [ -n "$(ls -A "$out/aar/$name/res")" ]; then
      res_args+=(-S "$out/aar/$name/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/aar/$name/AndroidManifest.xml" | head -1)")
    fi
  else
    unzip -q -o "$f" -d "$out/classes"
  fi
done
rm -rf "$out/classes/META-INF" "$base/target/android-libs.jar"
(cd "$out/classes" && jar cf "$base/target/android-libs.jar" .)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" $( [ -d src/main/assets ] && echo "-A src/main/assets") \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/gen" -F "$out/resources.ap_" --extra-packages "$extra"
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=satellite.frequency.finderpro.tvradioapp.comptech
PROPS
touch "$stamp"
