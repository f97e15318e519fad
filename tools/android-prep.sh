#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by antrun in generate-sources):
#  1. unpack each AAR that copy-dependencies put in <build>/aar-files/{main,test}; its classes.jar (and libs/*.jar)
#     go into <build>/classes (test AARs: <build>/test-classes), so they are on every class path;
#  2. tools/android_prep.py: make the AARs' res/ readable by Debian's aapt v1, compile src/main/res with them as
#     overlays, write R.java for the app and for each library package, and link the sources that build
#     (src/main/java less build-excluded.txt, plus stubs/java) into <build>/src-included.
set -euo pipefail
base="$1"; out="$2"
mkdir -p "$out/classes" "$out/test-classes" "$out/aar"
stamp="$out/aar/.unpacked"
if [ ! -f "$stamp" ] || [ -n "$(find "$out/aar-files" -newer "$stamp" -name '*.aar' 2>/dev/null | head -1)" ]; then
  for scope in main test; do
    dest="$out/classes"; [ "$scope" = test ] && dest="$out/test-classes"
    for aar in "$out"/aar-files/$scope/*.aar; do
      [ -e "$aar" ] || continue
      name=$(basename "$aar" .aar)
      dir="$out/aar/$scope/$name"
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        rc=0; unzip -qq -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || rc=$?
        [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ]  # 11: nothing to leave out
      done
    done
  done
  touch "$stamp"
fi
python3 "$base/tools/android_prep.py" "$base" "$out"
