#!/usr/bin/env bash
# Links the app's resources with those of the unpacked AARs (Debian's aapt, against framework-res.apk):
# writes R.java for the app, com.bokecc.livemodule and each library package that reads its own R, and
# the resource apk that Robolectric loads. Run by the app's build from the project root.
set -euo pipefail
out=target/generated-sources/r
rm -rf "$out"; mkdir -p "$out"
res=(); pkgs=(com.bokecc.livemodule)
for d in aars/target/aar/*/; do
  [ -d "$d/res" ] || continue
  # aapt predates <id> tags, formats on android: attributes and ids that layouts name before declaring,
  # and android:lStar (API 31, past framework-res): rewrite those once.
  [ -f "$d/.aapt-fixed" ] || find "$d/res" -path "*/values*/*.xml" -exec sed -i -E \
    's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g; s|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="\1"|g; /<attr name="android:lStar"/d' {} +
  [ -f "$d/.aapt-fixed" ] || find "$d/res" -path "*/layout*/*.xml" -exec sed -i 's|"@id/|"@+id/|g' {} +
  [ -f "$d/.aapt-fixed" ] || find "$d/res" -name "*.xml" -exec sed -i -E 's| android:lStar="[^"]*"||g' {} +
  touch "$d/.aapt-fixed"
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out" -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# androidx.core reads ColorStateListItem_android_lStar, gone with the attribute above: it falls back to the
# app's lStar, so the field takes that index.
find "$out" -name R.java -exec sed -i -E 's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
