#!/bin/sh
# Runs the game server's stand-in, stubs/device/ru/solberen/stubs/GameServer.java, in the foreground on
# 127.0.0.1 at port 8015 (or the number given) until it is stopped; "sh stubs/play.sh" points the game at it.
cd "$(dirname "$0")/.." && exec java stubs/device/ru/solberen/stubs/GameServer.java "$@"
