package errors

/** Why a scan of the ingredients failed. */
sealed class ScanError : Exception() {

    /** Too little text was recognised to look the ingredients up. */
    object GenericException : ScanError()
}
