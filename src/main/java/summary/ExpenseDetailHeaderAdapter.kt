package summary

import android.content.Context
import app.ui.ReportCardAdapter
import welratec.trakzee.models.ExpenseDetail

/** The expense detail's rows as cards. */
class ExpenseDetailHeaderAdapter(context: Context) : ReportCardAdapter<ExpenseDetail>()
