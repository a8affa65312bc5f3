#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (the support library, and androidx.test for Robolectric):
# their classes.jar into target/classes for javac and the tests, their res/ into one aapt run
# that writes R for the app and each library, and target/resources.ap_ for Robolectric.
# Usage: build/aapt.sh TARGET_DIR GENERATED_SOURCES_DIR
set -euo pipefail
target=$1 generated=$2
mkdir -p "$target/classes" "$generated"
res=() packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$generated" \
    -F "$target/resources.ap_" --extra-packages "$extra"
