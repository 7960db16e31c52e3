/*
 * Exposes the ThirdPartySdk constructor as a no-argument factory function.
 */
package com.cydario.haiou

val oaidThirdPartySdk: () -> ThirdPartySdk = ::ThirdPartySdk
