#!/bin/sh
# Run by Maven before compiling: unpacks the AARs that copy-dependencies left in target/aar, puts
# their classes in target/classes, and has Debian's aapt make R (target/r) and the resource apk
# that Robolectric loads (target/res.apk) from the app's res/ with the libraries' res/.
set -e
cd target
res= pkgs=
mkdir -p classes r
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d && unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  [ ! -s $d/R.txt ] || pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
# Debian's aapt takes no <id> tag and has no android:lStar (API 31).
sed -i -e 's/<id name=/<item type="id" name=/' -e 's/name="android:lStar"/name="android_lStar" format="float"/' aar/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J r -F res.apk
