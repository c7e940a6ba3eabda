package com.gallerix.tasker_new.network.services

/**
 * No code calls it yet; the issues of its screens add the endpoints, here and in the stand-in.
 */
interface PhoneVerificationService
