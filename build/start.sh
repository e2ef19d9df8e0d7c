#!/usr/bin/env bash
# Starts the app in Robolectric: the application class and the launcher from the manifest.
# PNGs of the screens it reaches are written to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false
ls target/screens/
