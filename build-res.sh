set -e
T=$PWD/target P= S=()
u(){ unzip -qo $1 -d ${1%.aar}; unzip -qo ${1%.aar}/classes.jar -d $2; }
for a in $T/aars/t/*.aar; do u $a $T/test-classes; done
for a in $T/aars/*.aar; do
 u $a $T/classes; d=${a%.aar}
 [ -d $d/res ] && S+=(-S $d/res) && P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
A=$PWD/src/main/assets
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" --auto-add-overlay $([ -d $A ] && echo -A $A) -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=solneza.firetextphotoframe\nandroid_merged_assets=%s\n' $PWD/src/main/AndroidManifest.xml $T/resources.ap_ $A >$T/test-classes/com/android/tools/test_config.properties
