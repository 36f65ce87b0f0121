#!/bin/sh
# Builds the game and starts it on the device stand-in, stubs/device/ru/solberen/stubs/Device.java.
# "sh stubs/play.sh offline" starts it with the game server's stand-in stopped.
cd "$(dirname "$0")/.." && mvn -q -B -DskipTests package </dev/null && exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/classes:target/test-classes:$(cat target/classpath.txt):target/monitor/classes.jar" ru.solberen.stubs.Device "$@"
