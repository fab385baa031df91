package app.router.init

// Registers page routes to the router
internal object PagePreloader : (PageSource) -> Unit {

    /**
     * Writes straight into the shared route table, so call it after init clears it.
     */
    override fun invoke(source: PageSource) {
        source.registerRoutes(NyRouter.pageRoutes)
    }

}
