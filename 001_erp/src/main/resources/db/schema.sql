-- The ERP schema: a table per bean, a column per field (snake_case). Created by the start (spring.sql.init).

CREATE TABLE IF NOT EXISTS smdm_area (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  pid INT NULL,
  area VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_city (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  pid INT NULL,
  city VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_country (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  country VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_department (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  pid INT NULL,
  name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_agent (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  business_name VARCHAR(255) NULL,
  exhibitor_agent_file_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_agent_contact (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_agent_id INT NULL,
  name VARCHAR(255) NULL,
  tel VARCHAR(255) NULL,
  mobile VARCHAR(255) NULL,
  email VARCHAR(255) NULL,
  master TINYINT(1) NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_agent_file (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_agent_id INT NULL,
  file_name VARCHAR(255) NULL,
  file_url TEXT NULL,
  approval_status INT NULL,
  agreement_start_time DATETIME NULL,
  agreement_end_time DATETIME NULL,
  approval_time DATETIME NULL,
  approval_initiate_time DATETIME NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_aging_audit_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  aging_type_id INT NULL,
  audit_level INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  is_write_apply_reason TINYINT(1) NULL,
  cc_ids VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_aging_audit_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  audit_level INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  audit_result INT NULL,
  audit_desc TEXT NULL,
  apply_user VARCHAR(255) NULL,
  apply_user_id INT NULL,
  audit_time DATETIME NULL,
  audit_content TEXT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL,
  aging_type_id INT NULL,
  unique_id VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_aging_type (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  aging_type INT NULL,
  type INT NULL,
  days INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_baseinfo (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  name_en VARCHAR(255) NULL,
  short_name VARCHAR(255) NULL,
  exhibition_name VARCHAR(255) NULL,
  exhibitor_type VARCHAR(255) NULL,
  company_level INT NULL,
  country_id INT NULL,
  country_name VARCHAR(255) NULL,
  province_id INT NULL,
  province_name VARCHAR(255) NULL,
  city_id INT NULL,
  city_name VARCHAR(255) NULL,
  area_id INT NULL,
  area_name VARCHAR(255) NULL,
  address VARCHAR(255) NULL,
  address_en VARCHAR(255) NULL,
  zipcode VARCHAR(255) NULL,
  web_site VARCHAR(255) NULL,
  tel VARCHAR(255) NULL,
  fax VARCHAR(255) NULL,
  target_hall VARCHAR(255) NULL,
  synopsis VARCHAR(255) NULL,
  product_info VARCHAR(255) NULL,
  follow_up_id INT NULL,
  follow_up_name VARCHAR(255) NULL,
  follow_up_aging_type INT NULL,
  follow_up_effective_date DATETIME NULL,
  delay_audit_status INT NULL,
  next_contact_time DATETIME NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_baseinfo_file (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  file_name VARCHAR(255) NULL,
  file_url TEXT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_classify (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_clues_library (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_baseinfo_id INT NULL,
  source_name VARCHAR(255) NULL,
  name VARCHAR(255) NULL,
  exhibitor_type VARCHAR(255) NULL,
  country_id INT NULL,
  country_name VARCHAR(255) NULL,
  province_id INT NULL,
  province_name VARCHAR(255) NULL,
  city_id INT NULL,
  city_name VARCHAR(255) NULL,
  area_id INT NULL,
  area_name VARCHAR(255) NULL,
  address VARCHAR(255) NULL,
  contact_name VARCHAR(255) NULL,
  contact_sex VARCHAR(255) NULL,
  contact_department VARCHAR(255) NULL,
  contact_position VARCHAR(255) NULL,
  contact_mobile VARCHAR(255) NULL,
  contact_tel VARCHAR(255) NULL,
  contact_wechat VARCHAR(255) NULL,
  contact_fax VARCHAR(255) NULL,
  contact_email VARCHAR(255) NULL,
  contact_qq VARCHAR(255) NULL,
  led_up_id INT NULL,
  led_up_name VARCHAR(255) NULL,
  led_up_time DATETIME NULL,
  exhibition_status INT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL,
  contact_remark TEXT NULL,
  exhibition_name VARCHAR(255) NULL,
  contact_time_last DATETIME NULL,
  search_key VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_contact (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  name VARCHAR(255) NULL,
  sex VARCHAR(255) NULL,
  company VARCHAR(255) NULL,
  department VARCHAR(255) NULL,
  position VARCHAR(255) NULL,
  contact_level INT NULL,
  abroad TINYINT NULL,
  mobile_country_no VARCHAR(255) NULL,
  mobile VARCHAR(255) NULL,
  tel_country_no VARCHAR(255) NULL,
  tel VARCHAR(255) NULL,
  fax VARCHAR(255) NULL,
  email VARCHAR(255) NULL,
  qq VARCHAR(255) NULL,
  whchat VARCHAR(255) NULL,
  country_id INT NULL,
  country_name VARCHAR(255) NULL,
  province_id INT NULL,
  province_name VARCHAR(255) NULL,
  city_id INT NULL,
  city_name VARCHAR(255) NULL,
  area_id INT NULL,
  area_name VARCHAR(255) NULL,
  address VARCHAR(255) NULL,
  master TINYINT(1) NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_contact_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  contact_name VARCHAR(255) NULL,
  contact_id INT NULL,
  type INT NULL,
  content TEXT NULL,
  attachment_url TEXT NULL,
  record_url TEXT NULL,
  contact_time DATETIME NULL,
  level INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_contact_message (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  contact_log_id INT NULL,
  contact_name VARCHAR(255) NULL,
  contact_id INT NULL,
  type INT NULL,
  contact_time DATETIME NULL,
  receive_user_id INT NULL,
  status INT NULL DEFAULT 1,
  exhibitor_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_exhibition_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  exhibition_name VARCHAR(255) NULL,
  number INT NULL,
  year INT NULL,
  exhibition_status INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_other_exhibition_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  exhibition_name VARCHAR(255) NULL,
  number INT NULL,
  year INT NULL,
  exhibition_status INT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_exhibitor_score (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  brand_influence INT NULL,
  exhibition_area INT NULL,
  exhibition_over_three_year INT NULL,
  cooperation_host INT NULL,
  payment_timely INT NULL,
  evaluation VARCHAR(255) NULL,
  score_user_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_industry (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  sort INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_position (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  level INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_province (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  pid INT NULL,
  province VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_trade (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  sort INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smdm_user (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  username VARCHAR(255) NULL,
  password VARCHAR(255) NULL,
  name VARCHAR(255) NULL,
  mobile VARCHAR(255) NULL,
  phone VARCHAR(255) NULL,
  email VARCHAR(255) NULL,
  qq VARCHAR(255) NULL,
  weixin_no VARCHAR(255) NULL,
  birthday DATETIME NULL,
  department_id INT NULL,
  department_name VARCHAR(255) NULL,
  agent_id INT NULL,
  enable INT NULL DEFAULT 1,
  remark TEXT NULL,
  role_id INT NULL,
  role_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smeb_order_express (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  order_id INT NULL,
  express_id INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smeb_order_invoice (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  invoice_id INT NULL,
  order_id INT NULL,
  order_no VARCHAR(255) NULL,
  exhibitor_id INT NULL,
  detail_log_id INT NULL,
  invoice_amount INT NULL,
  status INT NULL DEFAULT 1,
  create_by_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_agreement (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  sale_id INT NULL,
  agreement_no VARCHAR(255) NULL,
  service_states INT NULL,
  file_url TEXT NULL,
  back_file_url TEXT NULL,
  surplus_payment_notify_url TEXT NULL,
  payment_notify_url TEXT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_audit_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  audit_level INT NULL,
  audit_type INT NULL,
  audit_discount_type INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  is_write_apply_reason TINYINT(1) NULL,
  cc_ids VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  create_by_id INT NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_audit_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  sale_id INT NULL,
  source_id INT NULL,
  type INT NULL,
  audit_level INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  audit_result INT NULL,
  audit_desc TEXT NULL,
  apply_user VARCHAR(255) NULL,
  apply_user_id INT NULL,
  audit_time DATETIME NULL,
  audit_content TEXT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  min_price INT NULL,
  name VARCHAR(255) NULL,
  price INT NULL,
  remain_count INT NULL,
  total_count INT NULL,
  enable INT NULL DEFAULT 1,
  type_id INT NULL,
  position VARCHAR(255) NULL,
  img_url TEXT NULL,
  specification VARCHAR(255) NULL,
  unit VARCHAR(255) NULL,
  sale_object VARCHAR(255) NULL,
  show_effect VARCHAR(255) NULL,
  show_time VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_month_project_operate_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibit_id INT NULL,
  exhibit_name VARCHAR(255) NULL,
  target_amount INT NULL,
  agent_payable_amount INT NULL,
  self_payable_amount INT NULL,
  agent_actual_amount INT NULL,
  self_actual_amount INT NULL,
  agent_unpaid_amount INT NULL,
  self_unpaid_amount INT NULL,
  month_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_month_project_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  source_id INT NULL,
  source_name VARCHAR(255) NULL,
  type INT NULL,
  target_amount INT NULL,
  payable_amount INT NULL,
  actual_amount INT NULL,
  exhibitor_count INT NULL,
  down_payment_exhibitor_count INT NULL,
  payment_all_exhibitor_count INT NULL,
  unpaid_exhibitor_count INT NULL,
  month_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_pay_ratio_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  advance_ratio INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_quotation (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  create_by_id INT NULL,
  sale_id INT NULL,
  service_states INT NULL,
  create_by VARCHAR(255) NULL,
  quotation_no VARCHAR(255) NULL,
  file_url TEXT NULL,
  status INT NULL DEFAULT 1,
  remark TEXT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_sale (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  actual_amount INT NULL,
  paid_amount INT NULL,
  agent_id INT NULL,
  unpaid_amount INT NULL,
  status INT NULL DEFAULT 1,
  sale_content TEXT NULL,
  project_id INT NULL,
  service_states INT NULL,
  product_name VARCHAR(255) NULL,
  exhibitor_name VARCHAR(255) NULL,
  exhibitor_id INT NULL,
  contact_id INT NULL,
  user_id INT NULL,
  task_id INT NULL,
  remark TEXT NULL,
  sponsor_id INT NULL,
  agreement_exhibit_name VARCHAR(255) NULL,
  invoice_status INT NULL,
  create_time DATETIME NULL,
  amount INT NULL,
  speacially_apply_reason VARCHAR(255) NULL,
  discount INT NULL,
  create_by_id INT NULL,
  address VARCHAR(255) NULL,
  surplus_date DATETIME NULL,
  file_last_submit_date DATETIME NULL,
  agreement_remark TEXT NULL,
  agent_contact_id INT NULL,
  payment_type INT NULL,
  advance_amount INT NULL,
  advence_date DATETIME NULL,
  surplus_amount INT NULL,
  agreement_type VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_sale_detail_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  sale_id INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_advert_type (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  parent_id INT NULL,
  enable INT NULL DEFAULT 1,
  name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_agent_file (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_agent_sale_book_audit_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  hall VARCHAR(255) NULL,
  project_id INT NULL,
  sale_type INT NULL,
  cc_ids VARCHAR(255) NULL,
  audit_level INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_agent_sale_book_audit_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  sale_id INT NULL,
  type INT NULL,
  audit_level INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  audit_result INT NULL,
  audit_desc TEXT NULL,
  apply_user VARCHAR(255) NULL,
  apply_user_id INT NULL,
  audit_time DATETIME NULL,
  audit_content TEXT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL,
  unique_id VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_auth (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  pid INT NULL,
  name VARCHAR(255) NULL,
  url VARCHAR(255) NULL,
  is_menu TINYINT NULL,
  sort INT NULL,
  status INT NULL DEFAULT 1,
  enable INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_agreement (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  sale_id INT NULL,
  service_states INT NULL,
  file_url TEXT NULL,
  back_file_url TEXT NULL,
  payment_notify_url TEXT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL,
  create_by_id INT NULL,
  status INT NULL DEFAULT 1,
  agreement_no VARCHAR(255) NULL,
  surplus_payment_notify_url TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_audit_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  booth_type INT NULL,
  max_discount INT NULL,
  min_discount INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  audit_level INT NULL,
  is_write_apply_reason TINYINT(1) NULL,
  cc_ids VARCHAR(255) NULL,
  project_id INT NULL,
  hall VARCHAR(255) NULL,
  audit_type INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_audit_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  source_id INT NULL,
  type INT NULL,
  audit_level INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  audit_result INT NULL,
  audit_desc TEXT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL,
  apply_user VARCHAR(255) NULL,
  apply_user_id INT NULL,
  sale_id INT NULL,
  audit_time DATETIME NULL,
  audit_content TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_day_hall_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  hall VARCHAR(255) NULL,
  target_area DOUBLE NULL,
  target_amount BIGINT NULL,
  issue_count INT NULL,
  issue_booth_area DOUBLE NULL,
  sign_count INT NULL,
  sign_booth_area DOUBLE NULL,
  sign_booth_amount BIGINT NULL,
  down_payment_count INT NULL,
  down_payment_amount BIGINT NULL,
  payment_all_count INT NULL,
  payment_all_amount BIGINT NULL,
  unpaid_count INT NULL,
  unpaid_amount BIGINT NULL,
  day_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_day_project_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  exhibit_id INT NULL,
  exhibit_name VARCHAR(255) NULL,
  target_area DOUBLE NULL,
  target_amount BIGINT NULL,
  issue_count INT NULL,
  issue_booth_area DOUBLE NULL,
  sign_count INT NULL,
  sign_booth_area DOUBLE NULL,
  sign_booth_amount BIGINT NULL,
  down_payment_count INT NULL,
  down_payment_amount BIGINT NULL,
  payment_all_count INT NULL,
  payment_all_amount BIGINT NULL,
  unpaid_count INT NULL,
  unpaid_amount BIGINT NULL,
  day_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_day_task_assessment_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  task_id INT NULL,
  duty_id INT NULL,
  duty_name VARCHAR(255) NULL,
  assessment_money INT NULL,
  assessment_area INT NULL,
  assessment_exhibit INT NULL,
  assessment_begin_date DATETIME NULL,
  assessment_end_date DATETIME NULL,
  complete_money BIGINT NULL,
  complete_area DOUBLE NULL,
  complete_exhibit INT NULL,
  day_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL,
  exhibit_id INT NULL,
  task_name VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_day_user_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  issue_count INT NULL,
  issue_booth_area DOUBLE NULL,
  sign_count INT NULL,
  sign_booth_area DOUBLE NULL,
  sign_booth_amount BIGINT NULL,
  down_payment_count INT NULL,
  down_payment_amount BIGINT NULL,
  payment_all_count INT NULL,
  payment_all_amount BIGINT NULL,
  unpaid_count INT NULL,
  unpaid_amount BIGINT NULL,
  day_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_month_hall_operate_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  hall VARCHAR(255) NULL,
  target_area DOUBLE NULL,
  target_amount BIGINT NULL,
  agent_booth_area DOUBLE NULL,
  self_booth_area DOUBLE NULL,
  booth_give_area DOUBLE NULL,
  agent_payable_amount BIGINT NULL,
  self_payable_amount BIGINT NULL,
  agent_actual_amount BIGINT NULL,
  self_actual_amount BIGINT NULL,
  agent_unpaid_amount BIGINT NULL,
  self_unpaid_amount BIGINT NULL,
  month_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_month_hall_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  hall VARCHAR(255) NULL,
  target_area DOUBLE NULL,
  target_amount BIGINT NULL,
  booth_area DOUBLE NULL,
  booth_give_area DOUBLE NULL,
  payable_amount BIGINT NULL,
  actual_amount BIGINT NULL,
  exhibitor_count INT NULL,
  down_payment_exhibitor_count INT NULL,
  payment_all_exhibitor_count INT NULL,
  unpaid_exhibitor_count INT NULL,
  month_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_month_project_operate_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  exhibit_id INT NULL,
  exhibit_name VARCHAR(255) NULL,
  hall VARCHAR(255) NULL,
  target_area DOUBLE NULL,
  target_amount BIGINT NULL,
  agent_booth_area DOUBLE NULL,
  self_booth_area DOUBLE NULL,
  booth_give_area DOUBLE NULL,
  agent_payable_amount BIGINT NULL,
  self_payable_amount BIGINT NULL,
  agent_actual_amount BIGINT NULL,
  self_actual_amount BIGINT NULL,
  agent_unpaid_amount BIGINT NULL,
  self_unpaid_amount BIGINT NULL,
  month_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_month_project_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  exhibit_id INT NULL,
  exhibit_name VARCHAR(255) NULL,
  target_area DOUBLE NULL,
  target_amount BIGINT NULL,
  booth_area DOUBLE NULL,
  booth_give_area DOUBLE NULL,
  payable_amount BIGINT NULL,
  actual_amount BIGINT NULL,
  exhibitor_count INT NULL,
  down_payment_exhibitor_count INT NULL,
  payment_all_exhibitor_count INT NULL,
  unpaid_exhibitor_count INT NULL,
  month_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_pay_ratio_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  hall VARCHAR(255) NULL,
  advance_ratio INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_price_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  hall VARCHAR(255) NULL,
  light_land_unit_price INT NULL,
  stall_unit_price INT NULL,
  light_land_managements_fees INT NULL,
  stall_unit_managements_fees INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_quotation (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  create_by_id INT NULL,
  sale_id INT NULL,
  service_states INT NULL,
  create_by VARCHAR(255) NULL,
  quotation_no VARCHAR(255) NULL,
  file_url TEXT NULL,
  status INT NULL DEFAULT 1,
  remark TEXT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_sale (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  actual_amount INT NULL,
  paid_amount INT NULL,
  booth_area DOUBLE NULL,
  booth_give_area DOUBLE NULL,
  agent_id INT NULL,
  unpaid_amount INT NULL,
  hall VARCHAR(255) NULL,
  service_states INT NULL,
  user_id INT NULL,
  status INT NULL DEFAULT 1,
  amount INT NULL,
  booth_type INT NULL,
  project_id INT NULL,
  discount INT NULL,
  exhibitor_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  agent_book_audit_status INT NULL,
  contact_id INT NULL,
  exhibitor_name VARCHAR(255) NULL,
  booth VARCHAR(255) NULL,
  task_id INT NULL,
  invoice_status INT NULL,
  open_account TINYINT(1) NULL,
  remark TEXT NULL,
  sponsor_id INT NULL,
  agreement_exhibit_name VARCHAR(255) NULL,
  speacially_apply_reason VARCHAR(255) NULL,
  exhibition_items VARCHAR(255) NULL,
  supply_agreement_status INT NULL,
  supply_agreement_url TEXT NULL,
  back_supply_agreement_url TEXT NULL,
  explanatory_note_url TEXT NULL,
  agent_flag TINYINT(1) NULL,
  exhibition_letter_url TEXT NULL,
  agreement_type VARCHAR(255) NULL,
  agent_contact_id INT NULL,
  agreement_remark TEXT NULL,
  surplus_date DATETIME NULL,
  payment_type INT NULL,
  surplus_amount INT NULL,
  advance_amount INT NULL,
  advence_date DATETIME NULL,
  custom_flag TINYINT(1) NULL,
  custom_size VARCHAR(255) NULL,
  high DOUBLE NULL,
  wide DOUBLE NULL,
  create_time DATETIME NULL,
  address VARCHAR(255) NULL,
  exhibit_card INT NULL,
  speccially_apply_flag TINYINT(1) NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_sale20200330 (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  booth_area DOUBLE NULL,
  booth VARCHAR(255) NULL,
  hall VARCHAR(255) NULL,
  booth_type INT NULL,
  exhibitor_id INT NULL,
  actual_amount INT NULL,
  open_account TINYINT(1) NULL,
  status INT NULL DEFAULT 1
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_template (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  template_type INT NULL,
  cn_file_url TEXT NULL,
  en_file_url TEXT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_booth_template_project (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  template_id INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_email_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  send_user_id INT NULL,
  webpower_mailing_id INT NULL,
  reciever_name VARCHAR(255) NULL,
  reciever_email VARCHAR(255) NULL,
  send_status INT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  exhibitor_id INT NULL,
  remark TEXT NULL,
  start_date DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_email_template (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  subject VARCHAR(255) NULL,
  send_id INT NULL,
  from_name VARCHAR(255) NULL,
  attachment VARCHAR(255) NULL,
  type INT NULL,
  content TEXT NULL,
  file_url TEXT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_email_template_project_type (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  template_id INT NULL,
  template_type INT NULL,
  language_type VARCHAR(255) NULL,
  project_type INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_email_template_webpower (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  template_id INT NULL,
  type INT NULL,
  webpower_mailing_id INT NULL,
  webpower_mailing_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_exhibit (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  name_en VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  sponsor_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_exhibitor_day_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibit_id INT NULL,
  exhibit_name VARCHAR(255) NULL,
  added_exhibitor_count INT NULL,
  exhibitor_count INT NULL,
  contacted_exhibitor_count INT NULL,
  day_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_exhibitor_day_user_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  added_exhibitor_count INT NULL,
  exhibitor_count INT NULL,
  contacted_exhibitor_count INT NULL,
  day_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_exhibitor_month_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibit_id INT NULL,
  exhibit_name VARCHAR(255) NULL,
  added_exhibitor_count INT NULL,
  exhibitor_count INT NULL,
  contacted_exhibitor_count INT NULL,
  year_time VARCHAR(255) NULL,
  month_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_exhibitor_month_user_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  added_exhibitor_count INT NULL,
  exhibitor_count INT NULL,
  contacted_exhibitor_count INT NULL,
  year_time VARCHAR(255) NULL,
  month_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_exhibitor_user (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  user_id INT NULL,
  status INT NULL DEFAULT 1
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_exhibitor_week_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibit_id INT NULL,
  exhibit_name VARCHAR(255) NULL,
  added_exhibitor_count INT NULL,
  exhibitor_count INT NULL,
  contacted_exhibitor_count INT NULL,
  week_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL,
  start_day VARCHAR(255) NULL,
  end_day VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_exhibitor_week_user_statistics (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  added_exhibitor_count INT NULL,
  exhibitor_count INT NULL,
  contacted_exhibitor_count INT NULL,
  week_time VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_time DATETIME NULL,
  last_update_time DATETIME NULL,
  start_day VARCHAR(255) NULL,
  end_day VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_express (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  express_no VARCHAR(255) NULL,
  pay_no VARCHAR(255) NULL,
  send_com_name VARCHAR(255) NULL,
  send_name VARCHAR(255) NULL,
  send_phone VARCHAR(255) NULL,
  send_address VARCHAR(255) NULL,
  recipients_com_name VARCHAR(255) NULL,
  recipients VARCHAR(255) NULL,
  recipients_phone VARCHAR(255) NULL,
  recipients_address VARCHAR(255) NULL,
  route VARCHAR(255) NULL,
  destcode VARCHAR(255) NULL,
  dest_route_label VARCHAR(255) NULL,
  dest_team_code VARCHAR(255) NULL,
  two_dimension_code VARCHAR(255) NULL,
  ab_flag VARCHAR(255) NULL,
  xb_flag VARCHAR(255) NULL,
  pro_code VARCHAR(255) NULL,
  print_icon VARCHAR(255) NULL,
  source_transfer_code VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_by_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_hall (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  hall VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_invoice_base (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibitor_id INT NULL,
  detail_log_id INT NULL,
  order_id INT NULL,
  business_name VARCHAR(255) NULL,
  invoice_type INT NULL,
  tax_no VARCHAR(255) NULL,
  taxpayer_no VARCHAR(255) NULL,
  taxpayer_type INT NULL,
  address VARCHAR(255) NULL,
  phone VARCHAR(255) NULL,
  bank VARCHAR(255) NULL,
  bank_card_no VARCHAR(255) NULL,
  business_license_url TEXT NULL,
  invoice_information_url TEXT NULL,
  recipients VARCHAR(255) NULL,
  recipients_phone VARCHAR(255) NULL,
  recipients_address VARCHAR(255) NULL,
  recipients_email VARCHAR(255) NULL,
  sponsor_name VARCHAR(255) NULL,
  invoice_amount INT NULL,
  platform_type INT NULL,
  open_id VARCHAR(255) NULL,
  year INT NULL,
  lock_status INT NULL,
  status INT NULL DEFAULT 1,
  create_by_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_invoice_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  business_name VARCHAR(255) NULL,
  product_type INT NULL,
  platform_type INT NULL,
  order_id INT NULL,
  order_no VARCHAR(255) NULL,
  payment_log_id INT NULL,
  invoice_amount INT NULL,
  invoice_information_url TEXT NULL,
  recipients VARCHAR(255) NULL,
  recipients_phone VARCHAR(255) NULL,
  recipients_address VARCHAR(255) NULL,
  express_id INT NULL,
  track_no VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  open_invoice_time DATETIME NULL,
  create_by_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_login_ip (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  ip VARCHAR(255) NULL,
  remark TEXT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_meeting_agreement (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  sale_id INT NULL,
  agreement_no VARCHAR(255) NULL,
  service_states INT NULL,
  file_url TEXT NULL,
  back_file_url TEXT NULL,
  surplus_payment_notify_url TEXT NULL,
  payment_notify_url TEXT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_meeting_audit_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  audit_level INT NULL,
  audit_type INT NULL,
  audit_discount_type INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  is_write_apply_reason TINYINT(1) NULL,
  cc_ids VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  create_by_id INT NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_meeting_audit_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  sale_id INT NULL,
  source_id INT NULL,
  type INT NULL,
  audit_level INT NULL,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  audit_result INT NULL,
  audit_desc TEXT NULL,
  apply_user VARCHAR(255) NULL,
  apply_user_id INT NULL,
  audit_time DATETIME NULL,
  audit_content TEXT NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_meeting_pay_ratio_config (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  project_id INT NULL,
  advance_ratio INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_meeting_quotation (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  create_by_id INT NULL,
  sale_id INT NULL,
  service_states INT NULL,
  create_by VARCHAR(255) NULL,
  quotation_no VARCHAR(255) NULL,
  file_url TEXT NULL,
  status INT NULL DEFAULT 1,
  remark TEXT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_meeting_room (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  status INT NULL DEFAULT 1,
  name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_meeting_room_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  min_price INT NULL,
  sale_status INT NULL,
  room_id INT NULL,
  begin_time DATETIME NULL,
  end_time DATETIME NULL,
  duration VARCHAR(255) NULL,
  price INT NULL,
  size VARCHAR(255) NULL,
  base_config VARCHAR(255) NULL,
  pay_config VARCHAR(255) NULL,
  put_style VARCHAR(255) NULL,
  enable INT NULL DEFAULT 1,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_meeting_sale (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  sale_content TEXT NULL,
  project_id INT NULL,
  service_states INT NULL,
  product_name VARCHAR(255) NULL,
  exhibitor_name VARCHAR(255) NULL,
  exhibitor_id INT NULL,
  contact_id INT NULL,
  status INT NULL DEFAULT 1,
  user_id INT NULL,
  task_id INT NULL,
  agent_id INT NULL,
  paid_amount INT NULL,
  actual_amount INT NULL,
  remark TEXT NULL,
  sponsor_id INT NULL,
  agreement_exhibit_name VARCHAR(255) NULL,
  unpaid_amount INT NULL,
  invoice_status INT NULL,
  create_time DATETIME NULL,
  amount INT NULL,
  speacially_apply_reason VARCHAR(255) NULL,
  discount INT NULL,
  create_by_id INT NULL,
  address VARCHAR(255) NULL,
  surplus_date DATETIME NULL,
  file_last_submit_date DATETIME NULL,
  agreement_remark TEXT NULL,
  payment_type INT NULL,
  advance_amount INT NULL,
  advence_date DATETIME NULL,
  surplus_amount INT NULL,
  agreement_type VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_order (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  order_no VARCHAR(255) NULL,
  sale_id INT NULL,
  task_id INT NULL,
  exhibitor_id INT NULL,
  exhibitor_name VARCHAR(255) NULL,
  agreement_exhibit_name VARCHAR(255) NULL,
  product_name VARCHAR(255) NULL,
  product_type INT NULL,
  agreement_amount INT NULL,
  paid_amount INT NULL,
  unpaid_amount INT NULL,
  service_states INT NULL,
  file_url TEXT NULL,
  back_file_url TEXT NULL,
  surplus_notify_url TEXT NULL,
  invoice_apply INT NULL,
  status INT NULL DEFAULT 1,
  open_invoice_amount INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL,
  create_by_id INT NULL,
  booth_area DOUBLE NULL,
  booth_give_area DOUBLE NULL,
  order_status INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_order_express (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  order_id INT NULL,
  express_id INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_order_invoice (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  invoice_id INT NULL,
  order_id INT NULL,
  order_no VARCHAR(255) NULL,
  exhibitor_id INT NULL,
  detail_log_id INT NULL,
  invoice_amount INT NULL,
  status INT NULL DEFAULT 1,
  create_by_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_other_exhibit (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_out_department (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_out_position (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  level INT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_payment_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  serial_no VARCHAR(255) NULL,
  self_no VARCHAR(255) NULL,
  self_business_name VARCHAR(255) NULL,
  pay_no VARCHAR(255) NULL,
  pay_business_name VARCHAR(255) NULL,
  pay_time DATETIME NULL,
  pay_money INT NULL,
  pay_remark TEXT NULL,
  wait_confirm_money INT NULL,
  confirm INT NULL,
  year INT NULL,
  status INT NULL DEFAULT 1,
  reason VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL,
  remark TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_payment_detail_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  detail_id INT NULL,
  order_id INT NULL,
  order_no VARCHAR(255) NULL,
  serial_no VARCHAR(255) NULL,
  agreement_exhibit_name VARCHAR(255) NULL,
  pay_business_name VARCHAR(255) NULL,
  product_type INT NULL,
  platform_type INT NULL,
  year INT NULL,
  confirm_money INT NULL,
  open_invoice INT NULL,
  urgent_invoice INT NULL,
  invoice_id INT NULL,
  status INT NULL DEFAULT 1,
  reason VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_advert (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  exhibit_name VARCHAR(255) NULL,
  year INT NULL,
  number INT NULL,
  begin_date DATETIME NULL,
  end_date DATETIME NULL,
  total_target INT NULL,
  exhibit_id INT NULL,
  parent_id INT NULL,
  exhibit_begin_date DATETIME NULL,
  exhibit_end_date DATETIME NULL,
  parent_name VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_advert_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  type INT NULL,
  project_id INT NULL,
  description VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_advert_task (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibit_id INT NULL,
  project_id INT NULL,
  end_date DATETIME NULL,
  name VARCHAR(255) NULL,
  begin_date DATETIME NULL,
  year INT NULL,
  number INT NULL,
  duty_id INT NULL,
  duty_name VARCHAR(255) NULL,
  money INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_advert_task_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  task_id INT NULL,
  description VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_advert_user (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  project_id INT NULL,
  user_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_booth (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  parent_id INT NULL,
  begin_date DATETIME NULL,
  end_date DATETIME NULL,
  exhibit_id INT NULL,
  name VARCHAR(255) NULL,
  exhibit_name VARCHAR(255) NULL,
  year INT NULL,
  number INT NULL,
  exhibit_end_date DATETIME NULL,
  exhibit_begin_date DATETIME NULL,
  parent_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_booth_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  project_id INT NULL,
  description VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_booth_target (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  hall VARCHAR(255) NULL,
  project_id INT NULL,
  area DOUBLE NULL,
  money INT NULL,
  hall_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_booth_task (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibit_id INT NULL,
  project_id INT NULL,
  name VARCHAR(255) NULL,
  begin_date DATETIME NULL,
  end_date DATETIME NULL,
  year INT NULL,
  number INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_booth_task_assessment (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  task_id INT NULL,
  project_id INT NULL,
  exhibit_id INT NULL,
  area INT NULL,
  money INT NULL,
  exhibit INT NULL,
  begin_date DATETIME NULL,
  end_date DATETIME NULL,
  duty_id INT NULL,
  duty_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_booth_task_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  task_id INT NULL,
  description VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_booth_user (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  project_id INT NULL,
  user_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_meeting (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  begin_date DATETIME NULL,
  end_date DATETIME NULL,
  name VARCHAR(255) NULL,
  exhibit_name VARCHAR(255) NULL,
  year INT NULL,
  number INT NULL,
  exhibit_end_date DATETIME NULL,
  exhibit_id INT NULL,
  parent_id INT NULL,
  exhibit_begin_date DATETIME NULL,
  parent_name VARCHAR(255) NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_meeting_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  type INT NULL,
  project_id INT NULL,
  description VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_meeting_task (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  exhibit_id INT NULL,
  name VARCHAR(255) NULL,
  project_id INT NULL,
  end_date DATETIME NULL,
  begin_date DATETIME NULL,
  year INT NULL,
  number INT NULL,
  duty_id INT NULL,
  duty_name VARCHAR(255) NULL,
  money INT NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_meeting_task_log (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  user_name VARCHAR(255) NULL,
  task_id INT NULL,
  description VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_project_meeting_user (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  project_id INT NULL,
  user_name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_role (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  department_id INT NULL,
  department_name VARCHAR(255) NULL,
  exhibition_ids VARCHAR(255) NULL,
  level INT NULL,
  statistics_level INT NULL,
  agent TINYINT(1) NULL,
  agent_admin TINYINT(1) NULL,
  status INT NULL DEFAULT 1,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_role_auth (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  role_id INT NULL,
  auth_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_sponsor_business_baseinfo (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  name_en VARCHAR(255) NULL,
  short_name VARCHAR(255) NULL,
  short_name_en VARCHAR(255) NULL,
  website VARCHAR(255) NULL,
  website_en VARCHAR(255) NULL,
  address VARCHAR(255) NULL,
  address_en VARCHAR(255) NULL,
  tel VARCHAR(255) NULL,
  tel_en VARCHAR(255) NULL,
  fax VARCHAR(255) NULL,
  fax_en VARCHAR(255) NULL,
  email VARCHAR(255) NULL,
  email_en VARCHAR(255) NULL,
  receipt_bank_account VARCHAR(255) NULL,
  receipt_bank_account_en VARCHAR(255) NULL,
  bank VARCHAR(255) NULL,
  bank_en VARCHAR(255) NULL,
  accounts VARCHAR(255) NULL,
  accounts_en VARCHAR(255) NULL,
  remark TEXT NULL,
  remark_en VARCHAR(255) NULL,
  create_time DATETIME NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  last_update_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  zip_code VARCHAR(255) NULL,
  zip_code_en VARCHAR(255) NULL,
  financial_tel VARCHAR(255) NULL,
  financial_name VARCHAR(255) NULL,
  financial_name_en VARCHAR(255) NULL,
  financial_tel_en VARCHAR(255) NULL,
  stamp_url_en TEXT NULL,
  stamp_url_cn TEXT NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_subsidy_policy (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS smerp_user_role (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id INT NULL,
  role_id INT NULL,
  create_by VARCHAR(255) NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

-- Written by hand below this line.

-- smerp_email_template_project (SmerpEmailTemplateProject): its mapper XML holds no statement naming the bean.
CREATE TABLE IF NOT EXISTS smerp_email_template_project (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  template_id INT NULL,
  template_type INT NULL,
  project_type INT NULL,
  project_id INT NULL,
  language_type VARCHAR(255) NULL,
  create_by VARCHAR(255) NULL,
  create_by_id INT NULL,
  create_time DATETIME NULL,
  last_update_by VARCHAR(255) NULL,
  last_update_time DATETIME NULL
) DEFAULT CHARSET = utf8mb4;

-- A meeting or advert sale starts with nothing paid: payments (modifyPaidAmount) and the statistics add to it.
ALTER TABLE smerp_meeting_sale ALTER COLUMN paid_amount SET DEFAULT 0;
ALTER TABLE smerp_advert_sale ALTER COLUMN paid_amount SET DEFAULT 0;

-- An order starts with nothing invoiced and no invoice asked for; a payment and a claim start
-- unclaimed (confirm 1) and not invoiced (open_invoice 1).
ALTER TABLE smerp_order ALTER COLUMN open_invoice_amount SET DEFAULT 0, ALTER COLUMN invoice_apply SET DEFAULT 1;
ALTER TABLE smerp_payment_detail ALTER COLUMN confirm SET DEFAULT 1;
ALTER TABLE smerp_payment_detail_log ALTER COLUMN open_invoice SET DEFAULT 1;

-- The orders as the order and invoice lists read them (ViewOrder, SmerpOrderExtendsMapper): each
-- order with its show (through the task of its product type), hall and booth, live invoice links and
-- express count, and its invoice status (1 none, 2 part, 3 all) and arrears flag (1 owes money).
CREATE OR REPLACE VIEW view_order AS
SELECT o.*, 1 AS platform_type, t.exhibit_id, t.project_id, t.year, t.number, e.name AS exhibit_name,
  (SELECT MIN(h.id) FROM smerp_booth_sale bs JOIN smerp_hall h ON h.hall = bs.hall
    WHERE o.product_type = 1 AND bs.id = o.sale_id) AS booth_id,
  (SELECT bs.booth FROM smerp_booth_sale bs WHERE o.product_type = 1 AND bs.id = o.sale_id) AS booth_no,
  (SELECT COUNT(*) FROM smerp_order_invoice oi WHERE oi.order_id = o.id AND oi.status = 1) AS invoice_count,
  (SELECT MAX(oi.create_time) FROM smerp_order_invoice oi WHERE oi.order_id = o.id AND oi.status = 1) AS invoice_time,
  (SELECT COUNT(DISTINCT d.express_id) FROM smerp_order_invoice oi JOIN smerp_invoice_detail d ON d.id = oi.invoice_id
    WHERE oi.order_id = o.id AND oi.status = 1) AS express_count,
  CASE WHEN IFNULL(o.open_invoice_amount, 0) = 0 THEN 1 WHEN o.open_invoice_amount < o.agreement_amount THEN 2 ELSE 3 END
    AS invoice_status,
  CASE WHEN IFNULL(o.paid_amount, 0) < o.agreement_amount THEN 1 ELSE 0 END AS unpaid_amount_flag
FROM smerp_order o
LEFT JOIN (SELECT id, 1 AS product_type, exhibit_id, project_id, year, number FROM smerp_project_booth_task
  UNION ALL SELECT id, 2, exhibit_id, project_id, year, number FROM smerp_project_advert_task
  UNION ALL SELECT id, 3, exhibit_id, project_id, year, number FROM smerp_project_meeting_task) t
  ON t.id = o.task_id AND t.product_type = o.product_type
LEFT JOIN smerp_exhibit e ON e.id = t.exhibit_id;

-- The statistics jobs write only the counters a sale touched; the reports add and compare them as numbers.
ALTER TABLE smerp_booth_day_hall_statistics ALTER issue_count SET DEFAULT 0, ALTER issue_booth_area SET DEFAULT 0,
  ALTER sign_count SET DEFAULT 0, ALTER sign_booth_area SET DEFAULT 0, ALTER sign_booth_amount SET DEFAULT 0,
  ALTER down_payment_count SET DEFAULT 0, ALTER down_payment_amount SET DEFAULT 0, ALTER payment_all_count SET DEFAULT 0,
  ALTER payment_all_amount SET DEFAULT 0, ALTER unpaid_count SET DEFAULT 0, ALTER unpaid_amount SET DEFAULT 0;
ALTER TABLE smerp_booth_day_user_statistics ALTER issue_count SET DEFAULT 0, ALTER issue_booth_area SET DEFAULT 0,
  ALTER sign_count SET DEFAULT 0, ALTER sign_booth_area SET DEFAULT 0, ALTER sign_booth_amount SET DEFAULT 0,
  ALTER down_payment_count SET DEFAULT 0, ALTER down_payment_amount SET DEFAULT 0, ALTER payment_all_count SET DEFAULT 0,
  ALTER payment_all_amount SET DEFAULT 0, ALTER unpaid_count SET DEFAULT 0, ALTER unpaid_amount SET DEFAULT 0;
ALTER TABLE smerp_booth_month_hall_statistics ALTER down_payment_exhibitor_count SET DEFAULT 0,
  ALTER payment_all_exhibitor_count SET DEFAULT 0, ALTER unpaid_exhibitor_count SET DEFAULT 0;
ALTER TABLE smerp_booth_month_hall_operate_statistics ALTER agent_booth_area SET DEFAULT 0, ALTER self_booth_area SET DEFAULT 0,
  ALTER agent_payable_amount SET DEFAULT 0, ALTER self_payable_amount SET DEFAULT 0, ALTER agent_actual_amount SET DEFAULT 0,
  ALTER self_actual_amount SET DEFAULT 0, ALTER agent_unpaid_amount SET DEFAULT 0, ALTER self_unpaid_amount SET DEFAULT 0;

-- Written by hand below this line.

-- smerp_booth_sale: the sale jobs add payments to paid_amount and read these flags and the given
-- area as plain values, so a new sale starts with 0 in them.
ALTER TABLE smerp_booth_sale ALTER paid_amount SET DEFAULT 0, ALTER booth_give_area SET DEFAULT 0,
  ALTER agent_flag SET DEFAULT 0, ALTER custom_flag SET DEFAULT 0, ALTER open_account SET DEFAULT 0;

-- smdm_exhibitor_baseinfo: the follow-up release job passes over the exhibitors waiting on a delay
-- approval (delay_audit_status <> 1), a test that NULL never passes, so an exhibitor starts with 0.
ALTER TABLE smdm_exhibitor_baseinfo ALTER delay_audit_status SET DEFAULT 0;
