#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root.
# 1. Puts the classes.jar of each AAR on the class paths: runtime AARs into target/classes,
#    test-only AARs into target/test-classes.
# 2. Makes the R classes of every R package the code imports, and the resource apk that
#    Robolectric reads, with Debian's aapt from src/main/res and the AARs' resources.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Our R packages besides the manifest's own.
OWN_R=com.example.hotels:com.ralnotec.sdk:com.ralnotec.billpayment:com.ralnotec.flights:com.ralnotec.bus:com.ralnotec.fluttercore:com.ixrelor.mconnect:com.ixrelor.upi.uisdk:com.renvalio.compare

# The sources in the build are copied anew after this script (maven-resources-plugin).
rm -rf "$T/src-in-build"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-res" "$T/generated-sources/r"

unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar)
  local dir="$T/aar-res/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$1" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    if [ -d "$dir/res" ]; then
      # Debian's aapt wants <item type="id" name="x"/> for the shorthand <id name="x"/>, an id
      # named before its view with @+id, each attribute once in a declare-styleable, and no
      # format on the framework's attributes.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e 's{(<declare-styleable\b.*?</declare-styleable>)}{my %s; (my $b = $1) =~ s/[ \t]*<attr name="([^"]+)"\s*\/>\n?/$s{$1}++ ? "" : $&/ge; $b}gse' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$2" >/dev/null 2>&1
    # Kotlin finds a library's top-level functions (e.g. core-ktx's extensions) by its module file.
    unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$2" >/dev/null 2>&1 || true
  fi
}

res_args=()
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
packages=$OWN_R
for aar in "$T"/aars/main/*.aar; do
  [ -e "$aar" ] || continue
  unpack "$aar" "$T/classes"
  dir="$T/aar-res/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
for aar in "$T"/aars/test/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$T/aars/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$T/test-classes"
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  "${assets[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --extra-packages "$packages" -F "$T/resources.ap_"

# Robolectric finds the binary resources through this file on the test class path.
mkdir -p "$T/test-classes/com/android/tools"
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"

# The stand-in of the tone SDK's native licence library (stubs/app/jni), found through
# java.library.path (surefire's argLine).
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$T/native"
gcc -shared -fPIC -I"$JDK/include" -I"$JDK/include/linux" -o "$T/native/libralnoria-lib.so" stubs/app/jni/ralnoria-lib.c
