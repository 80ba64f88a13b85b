#!/bin/bash
# Runs in Maven's generate-sources phase, after maven-dependency-plugin copied every AAR to
# target/aars/ (Maven itself puts no AAR on a class path):
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     which is on the compile and test class path;
#  2. compiles src/main/res plus every AAR's res/ with Debian's aapt (v1) against Debian's
#     framework-res.apk (Android 10) into target/android/resources.ap_ (Robolectric reads it, see
#     src/test/resources/com/android/tools/test_config.properties), and writes the app's R.java
#     plus a small R.java for every AAR package into target/generated-sources/r.
# Run from the module directory. Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
manifest=src/main/AndroidManifest.xml
framework=/usr/share/android-framework-res/framework-res.apk
out=target
gen="$out/generated-sources/r"
rm -rf "$out/aar" "$gen" "$out/android"
mkdir -p "$out/aar" "$gen" "$out/android" "$out/classes"

# framework attributes that this aapt knows (Android 10, API 29)
aapt dump resources "$framework" | sed -n 's#.*spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\).*#\1#p' \
  > "$out/android/framework-attrs.txt"

# Resources written for aapt2 (AARs, res/navigation) -> what aapt (v1) reads
aapt1_fixups() {
  local res=$1
  # qualifiers -v30 and up need a newer framework than API 29: drop them (the base ones stay)
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  local vals=("$res"/values*/*.xml)
  if [ -e "${vals[0]}" ]; then
    # <id name="x"/>  ->  <item type="id" name="x"/>
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "${vals[@]}"
    # a fraction must be an <item type="dimen">: <dimen name="x">30%</dimen>
    sed -i -E 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' "${vals[@]}"
    # no format on framework attributes: <attr format="dimension" name="android:x"/>
    sed -i -E '/<attr [^>]*name="android:/ s/ format="[^"]*"//' "${vals[@]}"
    # a framework attribute newer than API 29 (android:lStar) becomes a local attribute android_X:
    # the styleable index R.styleable.<S>_android_X keeps its name, and the library falls back to app:X
    for a in $(grep -ohE '<attr name="android:[A-Za-z0-9_]+"' "${vals[@]}" | sed 's/.*android://; s/"//' | sort -u \
               | grep -vxF -f "$out/android/framework-attrs.txt" || true); do
      sed -i -E "s#<attr name=\"android:$a\"[[:space:]]*/>#<attr name=\"android_$a\" format=\"float|integer|boolean|color|dimension|reference|string\"/>#g" "${vals[@]}"
    done
    # <macro name="m">value</macro> (material): put each value where @macro/m is used
    sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1"|\2"|g; s|@macro/\1<|\2<|g#p' "${vals[@]}" \
      > "$res.macros.sed"
    if [ -s "$res.macros.sed" ]; then
      sed -i '/<macro name=/d' "${vals[@]}"
      { grep -rl '@macro/' "$res" || true; } | xargs -r sed -i -f "$res.macros.sed"
    fi
  fi
  # aapt (v1) wants an id defined (@+id/) before it is referenced: make every reference define it
  find "$res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
}

# the app's res, with res/navigation*/ moved to res/xml*/ (aapt v1 has no navigation type)
cp -r src/main/res "$out/android/res"
navs=()
for dir in "$out"/android/res/navigation*; do
  [ -d "$dir" ] || continue
  xml="$out/android/res/xml${dir##*/navigation}"
  mkdir -p "$xml"
  for f in "$dir"/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$xml/"; done
  rmdir "$dir"
done
{ grep -rl '@navigation/' "$out/android/res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
aapt1_fixups "$out/android/res"
res=(-S "$out/android/res")

pkgs=()
for aar in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aapt1_fixups "$d/res"; res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then  # the library's code reads <its package>.R at run time
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${res[@]}" "${assets[@]}" \
  -J "$gen" -F "$out/android/resources.ap_"

# Every library's code reads <its package>.R.<type>.<name> at run time. Rather than a full copy
# of R per package (aapt --extra-packages: megabytes of Java each), each library R.<type>
# extends the app's R.<type>; the JVM finds a static field in a superclass.
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
app_r="$gen/${app_pkg//.//}/R.java"
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$app_r"
types=$(sed -n -E 's/.*public static class ([a-z_]+) \{.*/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app_pkg"); do
  mkdir -p "$gen/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"; } > "$gen/${pkg//.//}/R.java"
done

# R.navigation.<graph> for the app's code, as aliases of R.xml.<graph>
if [ ${#navs[@]} -gt 0 ]; then
  { sed '$d' "$app_r"
    echo "    public static final class navigation {"
    for n in $(printf '%s\n' "${navs[@]}" | sort -u); do echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } > "$app_r.tmp" && mv "$app_r.tmp" "$app_r"
fi
