#!/bin/sh
# Makes the stand-in's self-signed test certificate for every host in ./hosts (run again after adding a host):
# backend.p12 holds the key the HTTPS server uses, trust.p12 the certificate the test JVM trusts.
cd "$(dirname "$0")" && rm -f backend.p12 trust.p12 backend.crt
SAN="ip:127.0.0.1$(awk '!/^#/ && NF>1 {printf ",dns:%s", $2}' hosts)"
keytool -genkeypair -keystore backend.p12 -storetype PKCS12 -storepass backend -alias backend -keyalg RSA -keysize 2048 \
  -validity 36500 -dname "CN=backend stand-in" -ext "SAN=$SAN" -ext "EKU=serverAuth"
keytool -exportcert -keystore backend.p12 -storepass backend -alias backend -file backend.crt
keytool -importcert -noprompt -keystore trust.p12 -storetype PKCS12 -storepass backend -alias backend -file backend.crt
rm backend.crt
