#!/usr/bin/env bash
# Starts the notes-service replacement (stubs/server) on loopback and runs the launcher, SplayAc, in
# Robolectric against it through mtbj.app.LaunchExample, which prints the screens and texts it reaches.
# With --server only the service is started (in the foreground).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update && apt-get install -y aapt android-framework-res unzip
fi
port=${NOTES_PORT:-18080}
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
cp="target/classes:$(cat target/classpath.txt)"
if [ "${1:-}" = "--server" ]; then exec java -cp "$cp" server.NotesServer "$port"; fi
java -cp "$cp" server.NotesServer "$port" & pid=$!
trap 'kill $pid' EXIT
sleep 1
mvn -B -q surefire:test -Dtest=LaunchExample -Dsurefire.failIfNoSpecifiedTests=false \
  -Dnotes.host="http://127.0.0.1:$port/"
