#!/usr/bin/env bash
# Makes the secure keyboard's layout asset (src/main/assets/ixdato/ixdato.bin) from the plain
# src/build/keyboard-layout.json. The library opens it with com.ixdato.crypto.Tool.decrypt:
# Base64 of AES-128-CBC/PKCS5 with the asset key and IV written in stubs/com/ixdato/crypto/Tool.java.
set -euo pipefail
cd "$(dirname "$0")/../.."
mkdir -p src/main/assets/ixdato
openssl enc -aes-128-cbc -K 69786461746f2d6b6579626f61726431 -iv 69786461746f2d6c61796f75742d3031 \
  -base64 -A -in src/build/keyboard-layout.json -out src/main/assets/ixdato/ixdato.bin
