#!/usr/bin/env bash
# Android side of the Maven build: unpacks the AARs, packages the resources with aapt (R.java and a
# resource APK for Robolectric), builds the native library and writes the host settings for tests.
# Called by Maven (exec-maven-plugin) with: prepare.sh <build dir> <settings base url>
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=$1
url=$2
pkg=com.ixvetec.Moviestylephotoeditor
# These three packages keep their R classes in src/main/java: aapt writes none for them.
keep="androidx.recyclerview androidx.browser androidx.lifecycle.runtime"

mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/native"
rm -rf "$out/aar"
resdirs=()
extra=()
for scope in main test; do
  for a in "$out"/aars/$scope/*.aar; do
    [ -e "$a" ] || continue
    d="$out/aar/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    dest="$out/classes"; [ $scope = test ] && dest="$out/test-classes"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/*'
    done
    [ $scope = test ] && continue
    if [ -d "$d/res" ]; then
      # aapt v1 takes neither <id name=".."/>, format= on android: attrs, nor @id/ references to new ids.
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]*format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      resdirs+=(-S "$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -s "$d/R.txt" ] && [[ " $keep " != *" $p "* ]]; then extra+=("$p"); fi
  done
done

# The R classes of those three packages in src/main/java: javac skips writing R$attr and the like when a
# library class it reads names them as members of R, so they are compiled here on their own.
javac -nowarn -source 8 -target 8 -d "$out/classes" "$base"/src/main/java/androidx/{recyclerview,browser,lifecycle/runtime}/R*.java 2>/dev/null

aapt package -f --auto-add-overlay -m \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_" -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS

java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -DSETTINGS_BASE_URL="\"$url\"" "$base/src/main/cpp/Moviestylephotoeditor.c" \
  -o "$out/native/libMoviestylephotoeditor.so"

# The names the app calls resolve to this machine; the stand-in server's certificate is trusted.
echo "127.0.0.1 backend.example custom.example localhost $(uname -n)" > "$out/hosts"
if [ ! -e "$out/standin.p12" ]; then
  keytool -genkeypair -alias standin -keyalg RSA -dname CN=backend.example \
    -ext SAN=dns:backend.example,dns:custom.example,dns:localhost,ip:127.0.0.1 \
    -storetype PKCS12 -validity 3650 -keystore "$out/standin.p12" -storepass changeit -keypass changeit
  keytool -exportcert -alias standin -keystore "$out/standin.p12" -storepass changeit -file "$out/standin.cer"
  keytool -importcert -noprompt -alias standin -file "$out/standin.cer" -storetype PKCS12 \
    -keystore "$out/standin-trust.p12" -storepass changeit
fi
