#!/bin/bash
# Run by exec-maven-plugin (generate-sources) right after dependency:copy-dependencies has put
# every AAR of the build (direct + transitive, all scopes) into target/aars/*.aar.
#  1. merges each AAR's classes.jar (+ libs/*.jar) into target/classes, which is on javac's
#     class path and on the test class path;
#  2. rewrites the aapt2-era constructs that aapt v1 + API-29 framework-res reject;
#  3. aapt v1: app res + all AAR res -> target/resources.ap_, plus R.java for the app package
#     and (--extra-packages) for every AAR package whose R class library bytecode reads;
#  4. writes Robolectric's binary-resources config onto the test class path.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target
GEN=$B/generated-sources/r
rm -rf "$GEN" && mkdir -p "$GEN" "$B/classes" "$B/test-classes/com/android/tools"
res=(-S src/main/res) pkgs=()
for aar in "$B"/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$B/classes"
  done
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  # -v30+ resource dirs reference framework resources that API-29 framework-res lacks
  rm -rf "$d"/res/*-v3[0-9]*
  # values: aapt2-only <id name=".."/>; format= re-declared on android: attrs; "30%" dimens
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # layouts etc.: forward references "@id/x" to ids declared later in the same file
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
# R.java only for AAR packages whose R class some bytecode in target/classes actually reads
RPKGS=$(grep -rhoa '[A-Za-z0-9_/]*/R\$' "$B/classes" | sed 's#/R\$$##; s#/#.#g' | sort -u \
  | grep -Fx -f <(printf '%s\n' "${pkgs[@]}") | paste -sd:)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -J "$GEN" --extra-packages "$RPKGS" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PKG
EOF
