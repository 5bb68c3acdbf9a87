package app.bridge

/** The operations that the host channel calls; CallDispatcher is built with one. */
interface HostApi
