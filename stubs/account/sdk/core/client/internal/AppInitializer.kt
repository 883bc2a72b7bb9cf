package account.sdk.core.client.internal

/** Stand-in for the maker's account SDK (account.sdk.core, not served): the app's hook run when the SDK starts. */
abstract class AppInitializer
