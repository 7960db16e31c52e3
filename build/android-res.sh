#!/usr/bin/env bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to target/aars/*.aar.
# Usage: android-res.sh FRAMEWORK (a folder with resources.arsc) EXTRA_PACKAGES (a.b:c.d)
set -euo pipefail
fw=$1; extra=${2:-}; t=target; aars=$t/aars
mkdir -p $t/classes $t/generated-sources/r $t/assets
for a in $aars/*.aar; do d=${a%.aar}; [ "$d" -nt "$a" ] || { rm -rf "$d"; unzip -qo "$a" -d "$d"; python3 "$(dirname "$0")/aapt1-fix.py" "$d/res"; }; done
# 1. AAR classes -> target/classes (on every compile, test and exec class path)
for j in $aars/*/classes.jar $aars/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qo "$j" -d $t/classes
done
python3 "$(dirname "$0")/jetify.py" $t/classes   # their support-library names -> androidx, as jetifier does
# 2. the packages of the AARs that have resources: each one's code uses its own <package>.R
pkgs=$(for d in $aars/*/; do
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"; fi
done | sort -u | paste -sd:)
# 3. resource folders: the app's first (it wins), then every AAR's res/ as an overlay
S=(-S src/main/res); for d in $aars/*/res; do [ -d "$d" ] && S+=(-S "$d"); done
[ -d src/main/assets ] && cp -r src/main/assets/. $t/assets/
for a in $aars/*/assets; do [ -d "$a" ] && cp -r "$a/." $t/assets/; done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${S[@]}" -A $t/assets -I "$fw" \
  -J $t/generated-sources/r ${extra:+--extra-packages $extra} -F $t/resources.ap_
# 4. the AARs' R classes: tiny subclasses of the app's R (getstatic finds an inherited field), not 2 MB copies
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
appR=$t/generated-sources/r/${app//.//}/R.java
sed -i 's/public static final class/public static class/' $appR
for p in ${pkgs//:/ }; do
  [ -e $t/generated-sources/r/${p//.//}/R.java ] && continue
  mkdir -p $t/generated-sources/r/${p//.//}
  { echo "package $p; public final class R {"
    sed -n "s/^ *public static class \([a-z]*\) {/  public static final class \1 extends $app.R.\1 {}/p" $appR
    echo "}"; } > $t/generated-sources/r/${p//.//}/R.java
done
