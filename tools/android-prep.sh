#!/usr/bin/env bash
# The Android steps that Maven can't do; exec-maven-plugin runs it in generate-sources.
# It also copies src/main/java, less the files listed in tools/out-of-build.txt, to
# target/generated-sources/app: the one source tree that kotlinc and javac compile.
#   tools/android-prep.sh <basedir> <build dir, i.e. target>
# Settings (environment, set in the pom): ANDROID_PACKAGE (R/BuildConfig package, = namespace),
#   ANDROID_MIN_SDK, ANDROID_TARGET_SDK, ANDROID_VERSION_CODE, ANDROID_VERSION_NAME,
#   optional AAPT (default aapt), ANDROID_FRAMEWORK_RES (default Debian's framework-res.apk, API 29).
# Input : target/aar/main.txt, target/aar/all.txt: ':'-separated AAR paths in ~/.m2, written by
#         maven-dependency-plugin:build-classpath (runtime scope / test scope) in 'initialize'.
# Output: - every AAR exploded under target/aar/exploded/
#         - AAR classes (classes.jar + libs/*.jar) unpacked into target/classes (main AARs) or
#           target/test-classes (test-only AARs such as androidx.test:monitor)
#         - target/generated-sources/aapt: R.java for the app package and for every AAR package,
#           BuildConfig.java (unless src/main has its own)
#         - target/android/{AndroidManifest.xml,resources.ap_,assets}
#         - target/test-classes/com/android/tools/test_config.properties (read by Robolectric)
set -euo pipefail
export LC_ALL=C
BASE=$1; OUT=$2
PKG=${ANDROID_PACKAGE:?set ANDROID_PACKAGE}
MIN_SDK=${ANDROID_MIN_SDK:-24}; TARGET_SDK=${ANDROID_TARGET_SDK:-35}
VERSION_CODE=${ANDROID_VERSION_CODE:-1}; VERSION_NAME=${ANDROID_VERSION_NAME:-1.0}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
# 0. the sources that are in the build: src/main/java less tools/out-of-build.txt
APP_SRC=$OUT/generated-sources/app
SRC=$BASE/src/main/java
mkdir -p "$APP_SRC"
{ grep -v '^[[:space:]]*\(#\|$\)' "$BASE/tools/out-of-build.txt" || true; } | sed 's#^src/main/java/##; s/[[:space:]]*$//' | sort > "$OUT/out-of-build.lst"
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort) | comm -23 - "$OUT/out-of-build.lst" > "$OUT/in-build.lst"
(cd "$APP_SRC" && find . -type f | sed 's#^\./##' | sort) | comm -23 - "$OUT/in-build.lst" | (cd "$APP_SRC" && xargs -r rm -f)
while read -r f; do
  cmp -s "$SRC/$f" "$APP_SRC/$f" || { mkdir -p "$APP_SRC/$(dirname "$f")"; cp "$SRC/$f" "$APP_SRC/$f"; }
done < "$OUT/in-build.lst"

EX=$OUT/aar/exploded; GEN=$OUT/generated-sources/aapt; AND=$OUT/android
MANIFEST=$BASE/src/main/AndroidManifest.xml; RES=$BASE/src/main/res; ASSETS=$BASE/src/main/assets

command -v "$AAPT" >/dev/null || { echo "android-prep: no $AAPT (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-prep: no $FRAMEWORK (apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$EX" "$AND" "$OUT/classes/.aar" "$OUT/test-classes/.aar" "$OUT/test-classes/com/android/tools"

aars() { tr ':' '\n' < "$1" | sed '/^$/d'; }   # one AAR path a line
MAIN_LIST=$(aars "$OUT/aar/main.txt"); ALL_LIST=$(aars "$OUT/aar/all.txt")
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }
dir_of() { local r=${1#*/repository/}; echo "$EX/${r//\//_}"; }

# AAR resources are written for aapt2 and newer framework APIs; Debian's aapt is aapt1 and
# links against framework-res of API 29. Rewrite what aapt1 rejects (only in the exploded copy):
#  - <id name="x"/> (aapt2 syntax)                 -> <item type="id" name="x"/>
#  - <attr name="android:foo" format="..."/>        -> format dropped (aapt1: "already defined")
#  - android:lStar (API 31, unknown to API 29): a styleable entry becomes a local attr named
#    android_lStar, so R.styleable.ColorStateListItem_android_lStar still exists (androidx.core
#    reads it on API >= 31: NoSuchFieldError otherwise); style items/XML attributes are dropped.
fix_res() { # $1 = res dir
  local f
  for f in $(grep -rlE '<id |android:lStar|<attr[^>]*format="[^"]*"[^>]*name="android:|<attr[^>]*name="android:[^"]*"[^>]*format=' "$1" || true); do
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e '/<attr[^>]*name="android:/ s/ format="[^"]*"//' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      -e '/<item name="android:lStar">/d; s/ android:lStar="[^"]*"//g' \
      "$f"
  done
}

# 1. explode AARs, unpack their classes where javac/kotlinc/kapt/surefire find them
SARGS=(); PKGS=()
while read -r aar; do
  [ -n "$aar" ] || continue
  dir=$(dir_of "$aar"); name=$(basename "$dir")
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qq -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && fix_res "$dir/res"
    touch "$dir/.stamp"
  fi
  if grep -qxF "$aar" <<<"$MAIN_LIST"; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  if [ ! -f "$dest/.aar/$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$dest"
    done
    # keep META-INF/*.kotlin_module (Kotlin needs them for top-level functions/extensions)
    rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
    touch "$dest/.aar/$name"
  fi
  [ "$dest" = "$OUT/classes" ] || continue        # test-only AARs: classes only
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then SARGS+=(-S "$dir/res"); fi
  p=$(pkg_of "$dir")                               # its code reads <package>.R
  if [ -n "$p" ] && [ "$p" != "$PKG" ] && { [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; }; then PKGS+=("$p"); fi
done <<<"$ALL_LIST"
PKGS+=(${ANDROID_EXTRA_PACKAGES//:/ })
EXTRA=$( ((${#PKGS[@]})) && printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: - || true)

# 2. Robolectric reads this from the test class path (the Android Gradle plugin writes the same)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$AND/AndroidManifest.xml
android_merged_assets=$AND/assets
android_resource_apk=$AND/resources.ap_
android_custom_package=$PKG
EOF

# 3. aapt: skipped when the manifest, res/, assets/ and the AAR list are unchanged
echo "$MAIN_LIST $PKG $MIN_SDK $TARGET_SDK $VERSION_CODE $VERSION_NAME" > "$AND/inputs.new"
if [ -f "$AND/resources.ap_" ] && cmp -s "$AND/inputs.new" "$AND/inputs" \
   && [ -z "$(find "$MANIFEST" "$RES" "$ASSETS" -newer "$AND/resources.ap_" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
rm -rf "$GEN" "$AND/assets"; mkdir -p "$GEN" "$AND/assets"
# the manifest as the Gradle plugin would merge it: package and uses-sdk come from build.gradle
# (library manifests are not merged: their providers/services/permissions are absent)
sed -E -e '/<uses-sdk/d' -e "s/\\\$\\{applicationId\\}/$PKG/g" "$MANIFEST" > "$AND/AndroidManifest.xml"
grep -q 'package="' "$AND/AndroidManifest.xml" || sed -i -E "0,/<manifest/s//<manifest package=\"$PKG\"/" "$AND/AndroidManifest.xml"
sed -i -E "0,/<application/s##<uses-sdk android:minSdkVersion=\"$MIN_SDK\" android:targetSdkVersion=\"$TARGET_SDK\" />\n    <application#" "$AND/AndroidManifest.xml"
[ -d "$ASSETS" ] && cp -r "$ASSETS/." "$AND/assets/"
# app res first: with aapt the first -S wins; --auto-add-overlay lets later dirs add new names
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$AND/AndroidManifest.xml" -S "$RES" "${SARGS[@]}" -A "$AND/assets" \
  -I "$FRAMEWORK" -J "$GEN" --custom-package "$PKG" ${EXTRA:+--extra-packages "$EXTRA"} \
  --version-code "$VERSION_CODE" --version-name "$VERSION_NAME" \
  -F "$AND/resources.ap_"

# 4. BuildConfig as the Gradle plugin generates it (debug build), unless the sources have one
if [ -z "$(find "$BASE/src/main" -name 'BuildConfig.*' -print -quit)" ]; then
  mkdir -p "$GEN/${PKG//.//}"
  cat > "$GEN/${PKG//.//}/BuildConfig.java" <<EOF
package $PKG;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = $VERSION_CODE;
  public static final String VERSION_NAME = "$VERSION_NAME";
}
EOF
fi

# 5. An R field that an AAR's code reads but our R lacks is a NoSuchFieldError at run time.
#    Warn about names in the AAR's R.txt, missing from the generated R, and named in its classes.
while read -r aar; do
  [ -n "$aar" ] || continue
  dir=$(dir_of "$aar"); [ -s "$dir/R.txt" ] || continue
  p=$(pkg_of "$dir"); r=$GEN/${p//.//}/R.java; [ -f "$r" ] || continue
  m=$(awk 'NR==FNR { if (match($0, /public static (final )?int(\[\])? [A-Za-z0-9_]+/)) { s=substr($0,RSTART,RLENGTH); sub(/.* /,"",s); have[s]=1 } next }
           !($3 in have) { print $3 }' "$r" "$dir/R.txt" | sort -u)
  [ -n "$m" ] || continue
  used=$(unzip -p "$dir/classes.jar" 2>/dev/null | LC_ALL=C grep -aoE '[A-Za-z_][A-Za-z0-9_]+' | sort -u || true)
  hit=$(comm -12 <(echo "$m") <(echo "$used") | paste -sd' ' -)
  if [ -n "$hit" ]; then echo "android-prep: WARNING $p: R fields used by $(basename "$aar") but not generated: $hit" >&2; fi
done <<<"$MAIN_LIST"
mv "$AND/inputs.new" "$AND/inputs"
