#!/usr/bin/env bash
# Makes the androidx/Material aars usable (classes into target/classes) and runs aapt:
# R classes into target/generated-sources/r, resources into target/resources.ap_.
set -eu
cd "$(dirname "$0")"
aar=target/aar
mkdir -p target/classes target/generated-sources/r
for f in "$aar"/*.aar; do
  d="${f%.aar}"
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
done
# aapt 1 cannot read these forms of the aars' resources
sed -i -E 's/<id name=/<item type="id" name=/g; s/<attr format="[a-z|]+" name="android:/<attr name="android:/g' "$aar"/*/res/values/values.xml 2>/dev/null || true
sed -i 's/"@id\//"@+id\//g' "$aar"/*/res/layout*/*.xml 2>/dev/null || true
res=() pkgs=()
for d in "$aar"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$extra"
