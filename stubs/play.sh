#!/bin/sh
# Builds the game and starts it on the device stand-in, stubs/device/ru/solberen/stubs/Device.java.
# "sh stubs/play.sh 320x480" starts it on a screen of that size; a number is the game server's port (8015).
cd "$(dirname "$0")/.." && mvn -q -B -DskipTests package </dev/null && exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/classes:target/test-classes:$(cat target/classpath.txt):target/monitor/classes.jar" ru.solberen.stubs.Device "$@"
