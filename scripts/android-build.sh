#!/usr/bin/env bash
# Android half of the Maven build (run by maven-antrun in generate-sources):
# unpacks the AARs Maven resolved (classes into target/classes, test ones into target/test-classes),
# mends their res for Debian's aapt (v1), compiles all resources into target/resources.ap_ with the
# app's R class (com.gyhz.klhnqx.R) and writes each library's R class from its R.txt with the final ids.
set -euo pipefail
base=$1
framework=$2
out=$base/target
pkg=com.gyhz.klhnqx
work=$out/aars
gen=$out/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$out/classes" "$out/test-classes" "$out/tmp" "$out/r-symbols"

main_aars=$(tr ':' '\n' < "$out/aars-main.txt" | sed '/^$/d')
test_aars=$(tr ':' '\n' < "$out/aars-test.txt" | sed '/^$/d' | grep -vxF -f <(echo "$main_aars") || true)

unpack() { # $1 = aar, $2 = classes dir
    local d="$work/$(basename "$1" .aar)"
    unzip -q -o "$1" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && { unzip -qq -o "$j" -x 'META-INF/*' -d "$2" || [ $? = 11 ]; }
    done
    echo "$d"
}

res_args=()
res_dirs=()
lib_dirs=()
for a in $main_aars; do
    d=$(unpack "$a" "$out/classes")
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]+")#<attr \1#g' {} +
        res_args+=(-S "$d/res")
        res_dirs+=("$d/res")
    fi
    lib_dirs+=("$d")
done
for a in $test_aars; do unpack "$a" "$out/test-classes" > /dev/null; done

# Ids that a layout names as @id/x before any @+id/x: declare each one.
ids=$work/_ids/res/values
mkdir -p "$ids"
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    { grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$base/src/main/res" "${res_dirs[@]}" || true; } \
        | sed -E 's#@\+?id/##' | sort -u | sed -E 's#.*#<item type="id" name="&"/>#'
    echo '</resources>'
} > "$ids/generated_ids.xml"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" -S "$work/_ids/res" "${assets[@]}" \
    -I "$framework" -J "$gen" --custom-package "$pkg" \
    --output-text-symbols "$out/r-symbols" -F "$out/resources.ap_" >&2

# Library R classes: every symbol of the library's R.txt with the id the app's table gave it.
for d in "${lib_dirs[@]}"; do
    [ -s "$d/R.txt" ] || continue
    lp=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$lp" ] && [ "$lp" != "$pkg" ] || continue
    mkdir -p "$gen/${lp//.//}"
    awk -v pkg="$lp" '
        FNR == NR { if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$2 " " $3] = v } else val[$2 " " $3] = $4; next }
        $1 == "int[]" && (($2 " " $3) in arr) { body[$2] = body[$2] "        public static int[] " $3 " = " arr[$2 " " $3] ";\n"; next }
        $1 == "int" && (($2 " " $3) in val) { body[$2] = body[$2] "        public static final int " $3 " = " val[$2 " " $3] ";\n" }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (t in body) print "    public static final class " t " {\n" body[t] "    }"
            print "}"
        }' "$out/r-symbols/R.txt" "$d/R.txt" > "$gen/${lp//.//}/R.java"
done
