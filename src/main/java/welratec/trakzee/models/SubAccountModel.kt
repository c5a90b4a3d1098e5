package welratec.trakzee.models

/** A sub-account row; no screen in the build reads its fields. */
class SubAccountModel
