#!/usr/bin/env bash
# Called by pom.xml. "main": unpacks the AARs that Maven copied to target/aar-files, puts their
# classes in target/classes and links the app's resources with theirs through Debian's aapt.
# "test": puts the classes of the test-only AARs in target/test-classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
unpack() { # $1 folder of AARs, $2 classes folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$2"
    done
  done
}
if [ "$1" = test ]; then unpack $T/test-aar-files $T/test-classes; exit 0; fi

unpack $T/aar-files $T/classes
res=(-S src/main/res) pkgs=()
for d in $T/aar/*/; do
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  # aapt v1 reads none of these three forms; the unpacked copies are rewritten
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
    -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
  find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$d/res")
done
R=$T/generated-sources/r
rm -rf "$R" && mkdir -p "$R"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$R" -F $T/app.ap_
# src/main/java/com/android/topstar/R.java is the app's R
rm "$R/com/android/topstar/R.java"
