#!/usr/bin/env bash
# Packs the app's resources with those of the androidx AARs through Debian's aapt (run by Maven, see
# pom.xml): unpacks each AAR that Maven copied to target/aar, puts its classes in target/classes, and
# writes target/app.apk (read by Robolectric) and compiles the AARs' R classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
res=()
packages=()
for aar in target/aar/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then
    # aapt1 rejects the <id name=.../> shorthand.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id (name="[^"]*")\s*/>#<item type="id" \1/>#g' {} +
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
gen=target/generated-sources/aapt
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/app.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
# a.note's R is the committed src/main/java/a/note/R.java.
rm "$gen/a/note/R.java"
javac --release 17 -d target/classes $(find "$gen" -name R.java)
