#!/usr/bin/env bash
# Developer helper: copies the work tree to /tmp/try-NAME and runs Maven offline there, so that
# several developers can build and test at once without sharing target/.
# Usage: build/try.sh NAME [TestClass[#method],...]   (no test class: compile and run all tests)
set -u
N=$1; T=${2:-}
D=/tmp/try-$N
mkdir -p "$D"
rsync -a --delete --exclude /app/target --exclude /.git "$(cd "$(dirname "$0")/.." && pwd)/" "$D/"
cd "$D"
# Each run gets its own network namespace, so that runs at the same time each have 127.0.0.1:8089.
if [ -n "$T" ]; then ARGS="-Dtest=$T -Dsurefire.failIfNoSpecifiedTests=false"; else ARGS=""; fi
rm -rf "$D/app/target/surefire-reports"
unshare -n bash -c "ip link set lo up; mvn -B -o -q test $ARGS" > "$D/mvn.log" 2>&1
rc=$?
grep -E 'Tests run:|ERROR\]|FAIL' "$D/mvn.log" | grep -v '^\[ERROR\] *$' | head -30
echo "rc=$rc; full log $D/mvn.log; reports $D/app/target/surefire-reports; screen PNGs under $D/app/target"
exit $rc
